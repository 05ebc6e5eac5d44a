/*
 * Reports as a Boolean whether kfod can list ASM disk groups for a given Oracle home and ASM SID.
 * On the Windows platform IDs it returns true without running anything. Otherwise it runs kfod
 * op=groups through RunLocalUnixCommand and treats ORA-01031 on the first output line as not
 * accessible.
 */
import java.io.File;
import java.util.StringTokenizer;
import java.util.Vector;

import oracle.sysman.oii.oiil.OiilActionInputElement;
import oracle.sysman.oii.oiil.OiilQuery;
import oracle.sysman.oii.oiil.OiilQueryException;
import oracle.sysman.oii.oiix.OiixPlatform;
import oracle.sysman.oii.oiix.OiixVectorOps;

public class IsASMAccessible implements OiilQuery 
{
  public static String UNXKFOD = "kfod n=true";

  /**
   * Builds argv as bindir plus the first token of kfod, the remaining kfod tokens, then args. For
   * UNXKFOD it yields bindir+"kfod", "n=true", "op=groups" and the quoted _asmsid argument.
   */
  private static String[] kfodCommand(String bindir, String kfod, String[] args)
  {
    Vector parts=new Vector();
    StringTokenizer st=new StringTokenizer(kfod," \"");
    parts.addElement(bindir+st.nextToken());
    while(st.hasMoreTokens())
      parts.addElement(st.nextToken());
    for(int i=0;i<args.length;i++)
      parts.addElement(args[i]);
    String[] out=new String[parts.size()];
    parts.copyInto(out);
    return out;
  }

  public Object performQuery(Vector inputs) throws OiilQueryException 
  {
    boolean bIsASMAccessible=false;
    String[] command=new String[0];
    String orahome=(String)retItem(inputs,"orahome_path");
    String orasid=(String)retItem(inputs,"orahome_sid");
    OiixPlatform oix=new OiixPlatform();
    int platID=oix.getCurrentPlatform();

    // orahome is used as given, with no trailing separator added, both here and in the bin path.
    String[] env = { "ORACLE_HOME=" + orahome};

    if ((platID == 453 ||
    	 platID == 46 ||
	 platID == 2 ||
	 platID == 610 ||
	 platID == 197 ||
	 platID == 110 ||
	 platID == 173 ||
	 platID == 211 ||
	 platID == 87
	)
       ) {
      command=kfodCommand(orahome+File.separator+"bin"+File.separator, UNXKFOD,
                          new String[] { "op=groups", "_asmsid='" + orasid + "'" });
    }

    //windows
    if (platID == 912 || platID == 208 || platID == 233) 
    {
      // Returns before any command runs, so env and command go unused on these IDs.
      return true;
    }
    else
    {
      RunLocalUnixCommand commandObject=new RunLocalUnixCommand(command,env,platID);
      String[] lines = commandObject.outStore;
      // Null or empty output keeps the initial false. Any other first line, including other
      // errors, gives true.
      if(lines != null && lines.length >=1 )
      {
        // ORA-01031 (insufficient privileges) means ASM is not accessible
        if(lines[0].indexOf("ORA-01031") != -1)
          bIsASMAccessible = false;
        else
          bIsASMAccessible = true;
      }
      // Autoboxed to Boolean, which main casts back.
      return bIsASMAccessible;
    }
  }
  public Object retItem(Vector inputs, String param) 
  {
    int pos = OiixVectorOps.vectIndexOf(inputs, param);
    if (pos == -1) 
    {
      return null;
    }
    else
    {
      // Returns the object of the element that OiixVectorOps.vectIndexOf finds for param, or null
      // when it reports -1. That element must be an OiilActionInputElement.
      OiilActionInputElement aie = (OiilActionInputElement)inputs.elementAt(pos);
      return aie.getObject();
    }
  }
  /**
   * main -- this method can be used to do a local test of the logic. 
   * To this end, add all necessary input parameters and test the
   * performQuery function
   */
  public static void main(String[] args) 
  {
    IsASMAccessible gp = new IsASMAccessible();
    Vector inp = new Vector();
    inp.addElement(new OiilActionInputElement("orahome_path",
"/scratch/rroe/oracle/product/11.1.0/db_1"));
    inp.addElement(new OiilActionInputElement("orahome_sid",
                      "+ASM"));
    

    try
    {
	Boolean val =(Boolean)gp.performQuery(inp);

        System.out.println(val);
    }
    catch(OiilQueryException q)
    {
        System.out.println(q.getMessage());
    }
  }
}
