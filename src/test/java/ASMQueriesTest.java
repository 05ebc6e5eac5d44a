/*
 * Tests each ASM query class by handing performQuery a Vector of named inputs, the way the
 * installer does, and checking its answer. Each test gets a fresh ORACLE_HOME with the copied kfod
 * and sqlplus in bin/ and view files under asm/<sid>/<view>. The queries read the system
 * properties oiix.platform and oracle.installer.NatLibDir and the default Locale, which several
 * tests change. reset puts them back after every test so that no test sees another's settings.
 */
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;
import java.util.Locale;
import java.util.Vector;

import oracle.sysman.oii.oiil.OiilActionInputElement;
import oracle.sysman.oii.oiil.OiilQuery;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Runs each query as the installer does, against an ORACLE_HOME of its own whose bin/ holds the
 * stand-in kfod and sqlplus, with one instance +ASM.
 */
class ASMQueriesTest
{
  /**
   * JUnit creates a new temporary directory for each test and deletes it afterwards, so files that
   * a test adds or rewrites do not carry over.
   */
  @TempDir
  Path home;

  /**
   * JUnit builds a new instance for each test, so this holds the locale from before the test,
   * which reset restores.
   */
  Locale locale = Locale.getDefault();

  @BeforeEach
  void makeHome() throws Exception
  {
    Files.createDirectories(home.resolve("bin"));
    // COPY_ATTRIBUTES keeps the copied files' attributes, among them the execute permission the
    // tools need in order to run.
    for (String tool : new String[] { "kfod", "sqlplus" })
      Files.copy(Path.of("stubs/oracle_home/bin", tool), home.resolve("bin/" + tool), StandardCopyOption.COPY_ATTRIBUTES);
    // The first line names the columns and each later line is one row. Queries answer with the row
    // values flattened in order, so this table gives DATA, 100, 60, EXTERN, RECO, 50, 50, HIGH.
    table("+ASM", "v$asm_diskgroup", "name total_mb free_mb type", "DATA 100 60 EXTERN", "RECO 50 50 HIGH");
    table("+ASM", "v$asm_client", "instance_name db_name", "db1 db", "db2 db");
    table("+ASM", "v$parameter", "name value", "cluster_database FALSE");
    System.setProperty("oracle.installer.NatLibDir", new File("target/classes").getAbsolutePath() + File.separator);
  }

  @AfterEach
  void reset()
  {
    System.clearProperty("oiix.platform");
    System.clearProperty("oracle.installer.NatLibDir");
    Locale.setDefault(locale);
  }

  /**
   * Creating the directory under asm/ is what makes an instance present. A sid with no directory,
   * such as +ASM3, counts as an instance that is not up.
   */
  void table(String sid, String view, String... lines) throws Exception
  {
    Files.createDirectories(home.resolve("asm/" + sid));
    Files.write(home.resolve("asm/" + sid + "/" + view), Arrays.asList(lines));
  }

  /**
   * Creates a disk file that begins with the given label text and returns its path. An empty label
   * is listed as CANDIDATE and a label such as LABEL as MEMBER.
   */
  String disk(String name, int megabytes, String label) throws Exception
  {
    Path disk = home.resolve("disks/" + name);
    Files.createDirectories(disk.getParent());
    Files.writeString(disk, label);
    try (RandomAccessFile file = new RandomAccessFile(disk.toFile(), "rw"))
    {
      // The long literal keeps the multiplication from overflowing int. For example, 2 MB becomes
      // 2097152 bytes, which the query reports as "2".
      file.setLength(megabytes * 1048576L);
    }
    return disk.toString();
  }

  /** Hands the query its "name=value" inputs as the installer does. */
  static Object query(OiilQuery query, String... inputs) throws Exception
  {
    Vector vector = new Vector();
    for (String input : inputs)
      vector.addElement(new OiilActionInputElement(input.substring(0, input.indexOf('=')), input.substring(input.indexOf('=') + 1)));
    return query.performQuery(vector);
  }

  @Test
  void textsComeFromTheBundleOfTheDefaultLocale()
  {
    Locale.setDefault(Locale.GERMAN);
    assertEquals("Bei der Festlegung der Berechtigungen ist ein Fehler aufgetreten", OiQueryFileRes.getString("SetPermissionException_desc"));
    Locale.setDefault(new Locale("pt", "BR"));
    assertEquals("Ocorreu um erro durante a execução de ASMQueries.", OiQueryFileRes.getString("RuntimeException_desc"));
    Locale.setDefault(new Locale("nl"));
    // Dutch has no text of its own here, so the lookup falls back to the base bundle's English
    // text.
    assertEquals("An error occured while executing ASMQueries", OiQueryFileRes.getString("RuntimeException_desc"));
  }

  @Test
  void aCommandThatCannotRunPrintsTheLocalesTextAndGivesNoAnswer() throws Exception
  {
    Locale.setDefault(Locale.FRENCH);
    PrintStream out = System.out;
    ByteArrayOutputStream printed = new ByteArrayOutputStream();
    // Autoflush and UTF-8 make the accented French text arrive in the buffer complete and decode
    // unchanged at the check below.
    System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
    try
    {
      // With a home that does not exist, the command cannot start. The query then prints the
      // locale's text and answers null.
      assertNull(query(new GetInstancesUsingASM(), "orahome_path=/nonexistent", "orahome_sid=+ASM"));
    }
    finally
    {
      System.setOut(out);
    }
    assertEquals("Une erreur s'est produite lors de l'exécution d'ASMQueries", printed.toString(StandardCharsets.UTF_8).trim());
  }

  @Test
  void listsDisks() throws Exception
  {
    // The disk query finds kfod through this property, so it must point at the bin/ directory
    // holding it.
    System.setProperty("oracle.installer.NatLibDir", home.resolve("bin").toString());
    String blank = disk("d1", 2, "");
    String used = disk("d2", 1, "LABEL");
    assertArrayEquals(new String[] { blank, "2", "CANDIDATE", used, "1", "MEMBER" },
                      (String[])query(new GetASMDisks(), "discovery_string=" + home + "/disks/d*"));
  }

  @Test
  void diskStringEmptyFindsNoDisksAndQuotedIsPassedAsGivenAndNoKfodGivesNoAnswer() throws Exception
  {
    System.setProperty("oracle.installer.NatLibDir", home.resolve("bin").toString());
    String used = disk("d2", 1, "LABEL");
    disk("e1", 1, "");
    assertArrayEquals(new String[0], (String[])query(new GetASMDisks(), "discovery_string="));
    assertArrayEquals(new String[] { used, "1", "MEMBER" },
                      (String[])query(new GetASMDisks(), "discovery_string='" + home + "/disks/d*'"));
    // The home itself holds no kfod, so the query gives no answer.
    System.setProperty("oracle.installer.NatLibDir", home.toString());
    assertNull(query(new GetASMDisks(), "discovery_string=" + used));
  }

  @Test
  void listsDiskGroups() throws Exception
  {
    assertArrayEquals(new String[] { "DATA", "100", "60", "EXTERN", "RECO", "50", "50", "HIGH" },
                      (String[])query(new GetASMDiskGroups(), "orahome_path=" + home, "orahome_sid=+ASM"));
  }

  @Test
  void diskGroupsOfAnInstanceThatIsNotUpOrRefusesTheUserAreNull() throws Exception
  {
    assertNull(query(new GetASMDiskGroups(), "orahome_path=" + home, "orahome_sid=+ASM2"));
    // An osasm file naming another user makes the instance refuse the current user.
    table("+ASM", "osasm", "nobody-here");
    assertNull(query(new GetASMDiskGroups(), "orahome_path=" + home, "orahome_sid=+ASM"));
  }

  @Test
  void listsHomesAndSids() throws Exception
  {
    assertArrayEquals(new String[] { home.toString(), "+ASM" }, (String[])query(new GetASMOHAndSID(), "orahome_path=" + home));
  }

  @Test
  void homesAndSidsAreNullOnAnUnlistedPlatformOrWhenKfodPrintsNoPair() throws Exception
  {
    // Rewriting kfod to print only an empty line leaves no home and sid pair to report.
    Files.writeString(home.resolve("bin/kfod"), "#!/bin/sh\necho\n");
    assertNull(query(new GetASMOHAndSID(), "orahome_path=" + home));
    // 226 is an ID that the query does not list.
    System.setProperty("oiix.platform", "226");
    assertNull(query(new GetASMOHAndSID(), "orahome_path=" + home));
  }

  @Test
  void asmIsAccessible() throws Exception
  {
    assertEquals(true, query(new IsASMAccessible(), "orahome_path=" + home, "orahome_sid=+ASM"));
  }

  @Test
  void asmIsNotAccessibleToAUserThatOsasmDoesNotNameButIsOnWindows() throws Exception
  {
    table("+ASM", "osasm", "nobody-here");
    assertEquals(false, query(new IsASMAccessible(), "orahome_path=" + home, "orahome_sid=+ASM"));
    // 912 is the Windows ID. There access is granted even for a home that does not exist.
    System.setProperty("oiix.platform", "912");
    assertEquals(true, query(new IsASMAccessible(), "orahome_path=/nonexistent", "orahome_sid=+ASM"));
  }

  @Test
  void listsInstancesUsingASM() throws Exception
  {
    assertArrayEquals(new String[] { "db1", "db2" }, (String[])query(new GetInstancesUsingASM(), "orahome_path=" + home, "orahome_sid=+ASM"));
  }

  @Test
  void instancesUsingASMAreNullWithNoClientsAndUpperCaseOnWindows() throws Exception
  {
    // A header with no rows means the instance has no clients.
    table("+ASM2", "v$asm_client", "instance_name db_name");
    assertNull(query(new GetInstancesUsingASM(), "orahome_path=" + home, "orahome_sid=+ASM2"));
    System.setProperty("oiix.platform", "912");
    assertArrayEquals(new String[] { "DB1", "DB2" }, (String[])query(new GetInstancesUsingASM(), "orahome_path=" + home, "orahome_sid=+ASM"));
  }

  @Test
  void tellsWhetherASMIsClustered() throws Exception
  {
    // Only this instance has cluster_database TRUE, so +ASM answers false and +ASM2 answers true.
    table("+ASM2", "v$parameter", "name value", "instance_type asm", "cluster_database TRUE");
    assertEquals(false, query(new IsRACASM(), "orahome_path=" + home, "orahome_sid=+ASM"));
    assertEquals(true, query(new IsRACASM(), "orahome_path=" + home, "orahome_sid=+ASM2"));
  }

  @Test
  void sqlplusQueriesOfAnInstanceThatIsNotUpAreNull() throws Exception
  {
    assertNull(query(new GetInstancesUsingASM(), "orahome_path=" + home, "orahome_sid=+ASM3"));
    assertNull(query(new IsRACASM(), "orahome_path=" + home, "orahome_sid=+ASM3"));
  }
}
