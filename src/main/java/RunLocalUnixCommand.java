import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Map;
import java.util.Vector;

/**
 * Runs a command, waits for it and keeps the lines it printed on standard output, in order, in
 * outStore. Standard error goes to the caller's. A command that cannot be run prints the
 * RuntimeException_desc text and leaves outStore empty.
 */
public class RunLocalUnixCommand
{
  public String[] outStore = new String[0];

  /**
   * Runs the argv command with exactly the "NAME=value" entries of env, or with the caller's own
   * environment when env is null.
   */
  public RunLocalUnixCommand(String[] command, String[] env, int platID)
  {
    try
    {
      ProcessBuilder pb = new ProcessBuilder(command);
      pb.redirectError(ProcessBuilder.Redirect.INHERIT);
      if (env != null)
      {
        Map<String, String> pbEnv = pb.environment();
        pbEnv.clear();
        for (int i = 0; i < env.length; i++)
        {
          int eq = env[i].indexOf('=');
          pbEnv.put(env[i].substring(0, eq), env[i].substring(eq + 1));
        }
      }
      Process p = pb.start();
      BufferedReader br = new BufferedReader(new InputStreamReader(p.getInputStream()));
      Vector store = new Vector();
      String line = null;
      while ((line = br.readLine()) != null)
        store.addElement(line);
      br.close();
      p.waitFor();
      String[] lines = new String[store.size()];
      store.copyInto(lines);
      outStore = lines;
    }
    catch (Exception e)
    {
      System.out.println(OiQueryFileRes.getString("RuntimeException_desc"));
    }
  }

  /**
   * Runs one command line, split on white space, with the caller's environment.
   */
  public RunLocalUnixCommand(String command, int platID)
  {
    this(command.trim().split("\\s+"), null, platID);
  }
}
