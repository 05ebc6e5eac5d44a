import java.io.File;
import java.util.Vector;

import oracle.sysman.oii.oiil.OiilActionInputElement;
import oracle.sysman.oii.oiil.OiilQuery;
import oracle.sysman.oii.oiil.OiilQueryException;
import oracle.sysman.oii.oiix.OiixPlatform;
import oracle.sysman.oii.oiix.OiixVectorOps;

/**
 * This class performs the query to get the list of instance names
 * associated with ASM instance.
 * It requires ASMSID and ORACLE_HOME and runs
 * get_instances_using_asm.sql through sqlplus.
 */
public class GetInstancesUsingASM implements OiilQuery {
/*
 * Returns the instance names(s) associated with ASM instance
 */
  public Object performQuery(Vector inputs) throws OiilQueryException 
  {
    String[] retVal=null;
    String SQL_FILE="get_instances_using_asm.sql";
    // Four separate argv elements, so "/ as sysdba" reaches sqlplus as one argument.
    String[] command=new String[4];
    String pathname=System.getProperty("oracle.installer.NatLibDir");
    // A missing property leaves the script path relative: "@get_instances_using_asm.sql".
    if(pathname == null)
	pathname = "";
    //get asmsid,oh
    String orasid=(String)retItem(inputs,"orahome_sid");
    String orahome=(String)retItem(inputs,"orahome_path");
    command[0] = orahome+File.separator+"bin"+File.separator+"sqlplus";
    command[1] = "-s";
    command[2] = "/ as sysdba";
    command[3] = "@"+pathname+SQL_FILE;
    OiixPlatform oix=new OiixPlatform();
    int platID=oix.getCurrentPlatform();
    // orahome_path must be supplied because it is dereferenced here. The trailing separator is
    // stripped only for ORACLE_HOME, since command[0] was already built from the original value.
    if(orahome.endsWith(File.separator))
    {
        orahome=orahome.substring(0,orahome.length()-1);
    }
    String[] env = { "ORACLE_HOME=" + orahome,"ORACLE_SID="+orasid};
    RunLocalUnixCommand commandObject=new RunLocalUnixCommand(command,env,platID);
    String[] lines = commandObject.outStore;
    if(platID == 912 || platID == 208 || platID == 233) {
		// Windows output is upper-cased before the ORA- checks below.
		for(int i=0;i<lines.length;i++)
			lines[i]=lines[i].toUpperCase();
    }
    // Empty output gives null.
    if(lines!=null && lines.length==0)
    {
        return null;
    }
    else if(lines!=null && lines.length==1)
    {
        
        // A single line is returned untrimmed unless it contains ORA-.
        retVal=new String[lines.length];
        retVal[0]=lines[0];
        if(retVal[0].indexOf("ORA-")>=0)
	{
            return null;
	}
        return retVal;
    }
    else{
    	    // With several lines the first is skipped and the rest are trimmed. Any ORA- line
    	    // makes the result null. Example: 3 lines give 2 names.
    	    retVal=new String[lines.length-1];
    	    for(int j=0;j<retVal.length;j++) {
           		
           		retVal[j] = lines[j+1].trim();
           		if(retVal[j].indexOf("ORA-")>=0) {
	    			return null;
           		}
    	    }
    		return retVal;
    	}
	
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
    GetInstancesUsingASM gp = new GetInstancesUsingASM();
    Vector inp = new Vector();
    inp.addElement(new OiilActionInputElement("orahome_path",
		       "/scratch/jdoe/orahomes/db10102/"));
    inp.addElement(new OiilActionInputElement("orahome_sid",
                      "+ASM"));
    
    String[] retVal=null;
    try
      {
        retVal =(String[])gp.performQuery(inp);

	if(retVal != null)
        System.out.println(retVal[0]);
	else
        System.out.println("returned null");
      }
    catch(OiilQueryException q)
      {
        System.out.println(q.getMessage());
      }
  }
}
