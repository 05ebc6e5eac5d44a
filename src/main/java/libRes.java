/*
 * A ListResourceBundle whose getContents returns the static key/value table. The table holds names
 * and descriptions for the runtime and permission errors and for the discovery_string input.
 */
import java.util.ListResourceBundle;

public class libRes extends ListResourceBundle
{
  public Object[][] getContents()
  {
      return contents;
  }

  static final Object[][] contents =
  {
    {"RuntimeException_name", "RuntimeException" },
    {"RuntimeException_desc","An error occured while executing ASMQueries"},
    {"SetPermissionException_name", "RuntimeException" },
    {"SetPermissionException_desc","An error occured while setting permissions"},
    {"discovery_string","Disk Discovery String"},
    {"discovery_string_desc","Disk to look for files"}
    
  };
}
