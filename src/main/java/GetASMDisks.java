/*
 * Lists disks visible to ASM by running kfod from the installer's native library directory,
 * optionally limited by a discovery string. performQuery builds the argument text from ARGS plus
 * an asm_diskstring clause, then takes one of two platform paths. On one, it copies a runtime DLL
 * beside kfod and hands a quoted command string to RunLocalUnixCommand. On the other,
 * setPermission makes kfod executable, a ProcessBuilder runs it, and known error lines are
 * dropped. Either way, each collected line with three or more tokens adds three values.
 */
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.Vector;

import oracle.sysman.oii.oiil.OiilActionInputElement;
import oracle.sysman.oii.oiil.OiilQuery;
import oracle.sysman.oii.oiil.OiilQueryException;
import oracle.sysman.oii.oiix.OiixPlatform;
import oracle.sysman.oii.oiix.OiixVectorOps;

public class GetASMDisks implements OiilQuery 
{
  /**
   * The leading and trailing spaces let this text sit directly after the executable name and
   * before the asm_diskstring clause.
   */
  public static String ARGS= " n=true status=true op=disks " ;
  public static String SOLKFOD = "kfod";
  public static String WINKFOD = "kfod.exe \""; 
  public String pathname="";
  /**
   * 
   * This Method is used to split a String into it's constituent components based 
   * on a delimitor passed to that function 
   * @param Source 
   * @param separator 
   * @return
   */
  private String[] splitString(String Source, String separator) {
    	StringTokenizer strtok=new StringTokenizer(Source,separator);
    	String [] retArr=new String[strtok.countTokens()];
    	int i= 0;
      
    	while(strtok.hasMoreTokens()) {
    		retArr[i++]=strtok.nextToken().trim();
    	}
      
    	return retArr;
  }
  

   /**
    * Copies src to dst in 1024-byte chunks, overwriting dst. Try-with-resources closes both
    * streams even when a read or write throws, and the IOException then reaches the caller.
    */
   void copy(File src, File dst) throws IOException {
    try (InputStream in = new FileInputStream(src);
         OutputStream out = new FileOutputStream(dst)) {
    byte[] buf = new byte[1024];
    int len;
   while ((len = in.read(buf)) > 0){
      out.write(buf, 0, len);
   }
    }
   }

  public Object performQuery(Vector inputs) throws OiilQueryException 
  {
    Vector store=new Vector();
    String [] retVal=null;
    String command="";
    // The property value, with a separator appended, serves as the directory holding kfod and, on
    // the ProcessBuilder path, as its working directory and library path.
    pathname=System.getProperty("oracle.installer.NatLibDir")+File.separator;
    OiixPlatform oix=new OiixPlatform();
    int platID=oix.getCurrentPlatform();
    String argument = "";
    String discovery_string = (String)retItem(inputs,"discovery_string");
    if((discovery_string!=null) && !discovery_string.equals("")) 
    {
	// A value already starting with a single quote is passed as given after trimming; any other
	// value is wrapped, so "/dev/rdsk" becomes " asm_diskstring='/dev/rdsk'".
	if(discovery_string.startsWith("'"))
	    argument = " asm_diskstring="+discovery_string.trim();
	else
	    argument = " asm_diskstring='"+discovery_string.trim()+"'";
    }
    // With the main example input the full text is " n=true status=true op=disks
    // asm_diskstring='/dev/rdsk'".
    argument = ARGS + argument;
    //unix
    String[] lines = null;
    
    //windows
    if (platID == 912 || platID == 208 || platID == 233) 
    {
      // This is a single command string: the kfod.exe path is enclosed in double quotes, the
      // closing quote coming from WINKFOD, and the argument text follows.
      command = "\"" + pathname + WINKFOD + argument;
      String libpath = System.getProperty("oracle.installer.library_loc");

      try
      {
	  // IDs 208 and 233 copy msvcrt.dll and ID 912 copies msvcr71.dll, each from
	  // oracle.installer.library_loc into the kfod directory. A failed copy is only reported, and
	  // kfod still runs.
	  if(platID == 208 || platID == 233)
	  {
	      File file_src=new File(libpath+"\\msvcrt.dll");
	      File file_dest=new File(pathname + "msvcrt.dll");
	      copy(file_src,file_dest);
	  }
	  else{
	      File file_src=new File(libpath+"\\msvcr71.dll");
	      File file_dest=new File(pathname + "msvcr71.dll");
	      copy(file_src,file_dest);
	  }
      }
      catch(Exception e){
	  System.out.println("Copying Failed");
      }
      RunLocalUnixCommand commandObject=new RunLocalUnixCommand(command,platID);
      lines = commandObject.outStore;
    }	

    if (platID == 453 ||
    	 platID == 46 ||
	 platID == 2 ||
	 platID == 610 ||
	 platID == 197 ||
	 platID == 110 ||
	 platID == 173 ||
	 platID == 211 ||
	 platID == 87
      ) {
	command = pathname + SOLKFOD;
	
	// kfod gets mode 0774 before it starts. setPermission reports a failure but does not propagate
	// it.
	setPermission(command);
	try{
	
		ArrayList<String> list = new ArrayList<String>();
		
		list.add(pathname + SOLKFOD);

		String currentArg = "";
		//process the arguments as well
		StringTokenizer st = new StringTokenizer(argument, " ");
		while(st.hasMoreTokens()){
			currentArg=st.nextToken();
			list.add(currentArg);
		}
	        ProcessBuilder pb=new ProcessBuilder(list);
		Map<String, String> env = pb.environment();
		// LD_LIBRARY_PATH and the working directory both point at the kfod directory, so the
		// process resolves shared libraries and relative paths there.
		env.put("LD_LIBRARY_PATH",pathname);
		pb.directory(new File(pathname));
		Process p=pb.start();
		InputStream in=p.getInputStream();
		BufferedReader br=new BufferedReader(new InputStreamReader(in));
		String line=null;
		while((line=br.readLine())!=null) {
			/*
			   Filter out the following errors
			    KFOD-00311: Unable to parse string name
                                when1, _asm_diskgroups
                LEM-00031: An internal error has occurred in local events management.
                LEM-00033: The parameter parent was incorrect.
			*/
			if ((line.indexOf("KFOD-00311") != -1)||
			     (line.indexOf("LEM-00031") != -1)||
			     (line.indexOf("LEM-00033") != -1)
			   )
			{
				continue;
			}
			store.addElement(line);
		}
		// Copies the kept lines into an array that replaces lines. If any step above throws, lines
		// stays null.
		int size=store.size();
    		String[] outLines=new String[size];
		for(int j=0;j<size;j++) {
		    	outLines[j]=(String)store.elementAt(j);
		}
		//set it back
		lines=outLines;

		in.close();
	}
	catch(NullPointerException npe){
		npe.printStackTrace();
		System.out.println("NPE thrown");
	}
	catch(IndexOutOfBoundsException ioobe){
		ioobe.printStackTrace();
		System.out.println("IndexOutOfBoundsException thrown");
	}
	catch(SecurityException se){
		se.printStackTrace();
		System.out.println("SecurityException thrown");
	}
	catch(IOException ioe){
		ioe.printStackTrace();
		System.out.println("IOException thrown");
	}
	catch(Exception e){
		e.printStackTrace();
		System.out.println("Generic Exception thrown");
	}
	// When kfod cannot be started or read, the error printed above stands and there is no answer.
	if(lines==null)
		return null;
    }
    String[] tokens=null;
    int tokenLen=0;
    // Sized for three values per line. Short lines leave null slots at the end, and a kgxgncin
    // line makes the result null.
    retVal=new String[lines.length*3];
    int rIdx=0;
    for( int j=0; j< lines.length; j++) {
           if(lines[j].indexOf("kgxgncin")!=-1) {
                 retVal=null;
                 break;
           }
           tokens=splitString(lines[j].trim()," ");
           tokenLen=tokens.length;
           // For tokens a b c d the values stored are d, b, c: the last token, then the third- and
           // second-last.
           if(tokenLen>=3) {
           retVal[rIdx++] = tokens[tokenLen-1];
           retVal[rIdx++] = tokens[tokenLen-3];
           retVal[rIdx++] = tokens[tokenLen-2];
           }
    }
    return retVal;

}

 /* This method sets the correct permissions to the binary
   * No return value. If the permission cannot be set,
   * an error message is printed.
   */
  public static void  setPermission(String execname)
  {
    Runtime rt = Runtime.getRuntime();
    String command="";

    try {
        // Runs /bin/chmod 0774 on the path and waits for it to finish. Any exception prints the
        // text that OiQueryFileRes returns for SetPermissionException_desc.
        command="/bin/chmod 0774 "+execname;
	Process p=rt.exec(command);
        p.waitFor();
    }
    catch (Exception e)
    {
    	System.out.println(OiQueryFileRes.getString("SetPermissionException_desc"));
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
    GetASMDisks gp = new GetASMDisks();
    Vector inp = new Vector();
    inp.addElement(new OiilActionInputElement("discovery_string",
                      "/dev/rdsk"));
    String[] retVal=null;
    try
      {
        retVal = (String[])gp.performQuery(inp);
        for(int i=0;i<retVal.length;i++){
        System.out.println(retVal[i]);
	}
      }
    catch(OiilQueryException q)
      {
        System.out.println(q.getMessage());
      }

  }
}
