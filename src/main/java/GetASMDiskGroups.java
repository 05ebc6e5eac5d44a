/*
 * Lists ASM disk groups by running kfod from a given Oracle home and flattening its output into a
 * string array. performQuery reads orahome_path and orahome_sid through retItem, builds the argv
 * for the current platform ID with kfodCommand, and takes the output lines from a
 * RunLocalUnixCommand. Each line that splitString breaks into four or more tokens adds four
 * values.
 */
import java.io.File;
import java.util.StringTokenizer;
import java.util.Vector;

import oracle.sysman.oii.oiil.OiilActionInputElement;
import oracle.sysman.oii.oiil.OiilQuery;
import oracle.sysman.oii.oiil.OiilQueryException;
import oracle.sysman.oii.oiix.OiixPlatform;
import oracle.sysman.oii.oiix.OiixVectorOps;

public class GetASMDiskGroups implements OiilQuery {
  public static String SOLKFOD = "kfod n=true";
  /**
   * The embedded quote is a delimiter to kfodCommand, so this yields the tokens kfod.exe and
   * nohdr=true, and the quote never reaches the command.
   */
  public static String WINKFOD = "kfod.exe \" nohdr=true ";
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
       // Runs of separators collapse, so repeated spaces give no empty tokens and a blank source
       // gives a zero-length array.
       StringTokenizer strtok=new StringTokenizer(Source,separator);
       String [] retArr=new String[strtok.countTokens()];
       int i= 0;

       while(strtok.hasMoreTokens()) {
             retArr[i++]=strtok.nextToken().trim();
       }

       return retArr;
 }

  /**
   * Builds argv as bindir joined to the first token of kfod, then the remaining kfod tokens, then
   * args in order. For SOLKFOD and sid +ASM this gives bindir+"kfod", "n=true", "op=groups",
   * "_asmsid='+ASM'". kfod must hold at least one token, or nextToken throws.
   */
  private static String[] kfodCommand(String bindir, String kfod, String[] args) {
       Vector parts=new Vector();
       StringTokenizer st=new StringTokenizer(kfod," \"");
       parts.addElement(bindir+st.nextToken());
       while(st.hasMoreTokens()) {
             parts.addElement(st.nextToken());
       }
       for(int i=0;i<args.length;i++) {
             parts.addElement(args[i]);
       }
       String[] out=new String[parts.size()];
       parts.copyInto(out);
       return out;
 }
  

  public Object performQuery(Vector inputs) throws OiilQueryException {
    String [] retVal=null;
    String[] command=new String[0];
    String orahome=(String)retItem(inputs,"orahome_path");
    String orasid=(String)retItem(inputs,"orahome_sid");
    if((orahome!=null) && !orahome.equals("") && !orahome.endsWith(File.separator))
	orahome+=File.separator;
    OiixPlatform oix=new OiixPlatform();
    int platID=oix.getCurrentPlatform();

    //unix
    String[] env = { "ORACLE_HOME=" + orahome};

    // These IDs run kfod with ORACLE_HOME in its environment. An ID in neither list leaves command
    // as the empty array.
    if ((platID == 453 ||
    	 platID == 46 ||
	 platID == 2 ||
	 platID == 610 ||
	 platID == 197 ||
	 platID == 110 ||
	 platID == 173 ||
	 platID == 211 ||
	 platID == 87)
       ) {
      command=kfodCommand(orahome+File.separator+"bin"+File.separator, SOLKFOD,
                          new String[] { "op=groups", "_asmsid='" + orasid + "'" });
    }

    //windows
    if (platID == 912 || platID == 208 || platID == 233) {
      env = null;
      command = kfodCommand(orahome + File.separator + "bin" + File.separator, WINKFOD,
                            new String[] { "op=groups", "_asmsid='" + orasid + "'" });
    }
    
    RunLocalUnixCommand commandObject=new RunLocalUnixCommand(command,env,platID);
    String[] lines = commandObject.outStore;
    String[] tokens=null;
    int tokenLen=0;
    // Sized for four values per line. Lines with fewer than four tokens add nothing, which leaves
    // null slots at the end of the array.
    retVal=new String[lines.length*4];
    int rIdx=0;
    for( int j=0; j< lines.length; j++) {
           // A line containing kgxgncin discards everything parsed so far and makes the result
           // null, which also skips the ORA- check below.
           if(lines[j].indexOf("kgxgncin")!=-1) {
                 retVal=null;
                 break;
           }
           tokens=splitString(lines[j].trim()," ");
           tokenLen=tokens.length;
           // For tokens a b c d e the row is stored as e, b, c, d: the last token first, then the
           // fourth-, third- and second-last.
           if(tokenLen>=4) {
           retVal[rIdx++] = tokens[tokenLen-1];
           retVal[rIdx++] = tokens[tokenLen-4];
           retVal[rIdx++] = tokens[tokenLen-3];
           retVal[rIdx++] = tokens[tokenLen-2];
           }
    }
    // Output with no parsed row, or ORA- in slot 1, the first token of the first parsed row, makes
    // the whole result null.
    if((retVal!=null) && (retVal.length>1) && ((retVal[1]==null) || (retVal[1].indexOf("ORA-")>=0))) {
	    return null;
    }
    return retVal;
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
    GetASMDiskGroups gp = new GetASMDiskGroups();
    Vector inp = new Vector();
    
    inp.addElement(new OiilActionInputElement("orahome_path",
		       "/private/qatest/psh6/asmtest"));
    inp.addElement(new OiilActionInputElement("orahome_sid",
  		       "+ASM"));
    
    String[] retVal=null;
    try
      {
        retVal =(String[])gp.performQuery(inp);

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
