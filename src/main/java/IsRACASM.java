/*
 * Asks whether the ASM instance runs in RAC mode by running is_rac_asm.sql through sqlplus as
 * sysdba, with ORACLE_HOME and ORACLE_SID set. The second output line decides the answer: true or
 * false in any letter case becomes the matching Boolean, and anything else gives null. Any ORA-
 * line also gives null.
 */
import java.io.File;
import java.util.Vector;

import oracle.sysman.oii.oiil.OiilActionInputElement;
import oracle.sysman.oii.oiil.OiilQuery;
import oracle.sysman.oii.oiil.OiilQueryException;
import oracle.sysman.oii.oiix.OiixPlatform;
import oracle.sysman.oii.oiix.OiixVectorOps;

public class IsRACASM implements OiilQuery {
/*
 * This query runs is_rac_asm.sql through sqlplus on the ASM instance
 * It requires asmsid,oh,sqlplus
 */
  public Object performQuery(Vector inputs) throws OiilQueryException {
    Boolean b_retVal=null;
    String SQL_FILE="is_rac_asm.sql";
    String[] command=new String[4];
    String pathname=System.getProperty("oracle.installer.NatLibDir");
    if(pathname == null)
	pathname = "";
    //get asmsid,oh
    String orasid=(String)retItem(inputs,"orahome_sid");
    String orahome=(String)retItem(inputs,"orahome_path");
    command[0] = orahome+File.separator+"bin"+File.separator+"sqlplus";
    command[1] = "-s";
    command[2] = "/ as sysdba";
    // The script path is the NatLibDir property followed directly by the file name, with no
    // separator added. When the property is unset, only the bare file name is used.
    command[3] = "@"+pathname+SQL_FILE;
    OiixPlatform oix=new OiixPlatform();
    int platID=oix.getCurrentPlatform();
    // The trailing separator is stripped after command[0] is built, so it changes only
    // ORACLE_HOME: "/u01/db/" gives ORACLE_HOME=/u01/db.
    if(orahome.endsWith(File.separator))
    {
        orahome=orahome.substring(0,orahome.length()-1);
    }
    String[] env = { "ORACLE_HOME=" + orahome,"ORACLE_SID="+orasid};
    RunLocalUnixCommand commandObject=new RunLocalUnixCommand(command,env,platID);
    String[] lines = commandObject.outStore;
    String[] retVal=new String[lines.length];
    for(int j=0;j<lines.length;j++) {
           
           retVal[j] = lines[j].trim();
           // Lines are checked in order, so an ORA- line anywhere returns null before the second
           // line is examined.
           if(retVal[j].indexOf("ORA-")>=0) {
	    	return null;
           }
    }
    // Reads index 1, so the output must have at least two lines.
    if(retVal[1].equalsIgnoreCase("true"))
        b_retVal = new Boolean(true);
    else if (retVal[1].equalsIgnoreCase("false"))
        b_retVal = new Boolean(false);
    else
        b_retVal=null;

    return b_retVal;
	
  }
  public Object retItem(Vector inputs, String param) {
    int pos = OiixVectorOps.vectIndexOf(inputs, param);
    if (pos == -1) {
      return null;
    }
    else{
      OiilActionInputElement aie = (OiilActionInputElement)inputs.elementAt(pos);
      return aie.getObject();
    }
  }
  /**
   * main -- this method can be used to do a local test of the logic.
   * To this end, add all necessary input parameters and test the
   * performQuery function
   */
  public static void main(String[] args) {
    IsRACASM gp = new IsRACASM();
    Vector inp = new Vector();
    inp.addElement(new OiilActionInputElement("orahome_path",
		       "/scratch/jdoe/orahomes/db10102"));
    inp.addElement(new OiilActionInputElement("orahome_sid",
                      "+ASM"));
    
    Boolean retVal=null;
    try
      {
        retVal =(Boolean)gp.performQuery(inp);

	System.out.println(retVal);
      }
    catch(OiilQueryException q)
      {
        System.out.println(q.getMessage());
      }
  }
}
