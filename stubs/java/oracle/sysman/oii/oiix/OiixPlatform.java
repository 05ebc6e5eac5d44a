// Stand-in for the installer's platform lookup: 912 on Windows, 46 elsewhere, unless the system
// property oiix.platform names another ID.
package oracle.sysman.oii.oiix;

public class OiixPlatform
{
  public int getCurrentPlatform()
  {
    int own = System.getProperty("os.name").startsWith("Windows") ? 912 : 46;
    return Integer.getInteger("oiix.platform", own);
  }
}
