import java.util.ResourceBundle;

/**
 * Gives the texts of the bundle libRes in the default locale.
 */
public class OiQueryFileRes
{
  public static String getString(String key)
  {
    return ResourceBundle.getBundle("libRes").getString(key);
  }
}
