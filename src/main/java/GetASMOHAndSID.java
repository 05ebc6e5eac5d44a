/*
 * Lists ASM instances by running kfod with op=insts from a given Oracle home. performQuery makes
 * orahome_path end with a separator, builds the argv with kfodCommand for the current platform ID,
 * and reads the output lines from RunLocalUnixCommand. It stores the last two tokens of each line
 * that has at least two. Platform IDs outside the listed set skip the run and return null.
 */
import java.io.File;
import java.util.StringTokenizer;
import java.util.Vector;

import oracle.sysman.oii.oiil.OiilActionInputElement;
import oracle.sysman.oii.oiil.OiilQuery;
import oracle.sysman.oii.oiil.OiilQueryException;
import oracle.sysman.oii.oiix.OiixPlatform;
import oracle.sysman.oii.oiix.OiixVectorOps;

public class GetASMOHAndSID implements OiilQuery {
  public static String SOLKFOD = "kfod n=true ";
  /**
   * Holds the same text as SOLKFOD, so platform 46 builds the same command as the other
   * non-Windows IDs.
   */
  public static String LINUXKFOD = "kfod n=true ";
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
       // Runs of the separator collapse, so leading, trailing and repeated spaces yield no empty
       // tokens. When the separator is only a space, the trim changes nothing.
       StringTokenizer strtok=new StringTokenizer(Source,separator);
       String [] retArr=new String[strtok.countTokens()];
       int i= 0;

       while(strtok.hasMoreTokens()) {
             retArr[i++]=strtok.nextToken().trim();
       }

       return retArr;
 }

  /**
   * Builds argv as bindir plus the first token of kfod, then the remaining kfod tokens, then args.
   * With WINKFOD and op=insts it yields bindir+"kfod.exe", "nohdr=true", "op=insts".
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
    if((orahome!=null) && !orahome.equals("") && !orahome.endsWith(File.separator))
	orahome+=File.separator;
    OiixPlatform oix=new OiixPlatform();
    int platID=oix.getCurrentPlatform();

    // The outer list is the union of the three groups below. Any other ID leaves retVal null.
    if ((platID == 453 ||
    	 platID == 912 ||
    	 platID == 208 ||
	 platID == 233 ||
	 platID == 46 ||
	 platID == 2 ||
	 platID == 610 ||
	 platID == 110 ||
	 platID == 211 ||
	 platID == 197 ||
	 platID == 173 ||
	 platID == 87)
       ) {
      //unix
      String[] env = { "ORACLE_HOME=" + orahome};
      if ((platID == 453 ||
    	 platID == 2 ||
	 platID == 610 ||
	 platID == 197 ||
	 platID == 110 ||
	 platID == 173 ||
	 platID == 211 ||
	 platID == 87)
         ) {
         command=kfodCommand(orahome + File.separator + "bin" + File.separator, SOLKFOD,
                             new String[] { "op=insts" });
      }

      if (platID == 46) {
        command=kfodCommand(orahome + File.separator + "bin" + File.separator, LINUXKFOD,
                            new String[] { "op=insts" });
      }


      //windows
      if (platID == 912 || platID == 208 || platID == 233) {
        // This group drops the ORACLE_HOME environment that the other groups pass.
        env = null;
        command = kfodCommand(orahome + File.separator + "bin" + File.separator, WINKFOD,
                              new String[] { "op=insts" });
      }
      RunLocalUnixCommand commandObject=new RunLocalUnixCommand(command,env,platID);
      String[] lines = commandObject.outStore;
      String[] tokens=null;
      int tokenLen=0;
      // Holds two values per line. A kgxgncin line discards all parsed values and makes the result
      // null.
      retVal=new String[lines.length*2];
      int rIdx=0;
      for( int j=0; j< lines.length; j++) {
           if(lines[j].indexOf("kgxgncin")!=-1) {
                 retVal=null;
                 break;
           }
           tokens=splitString(lines[j].trim()," ");
           tokenLen=tokens.length;
           // For tokens a b c the pair stored is c then b. Empty lines and one-token lines add
           // nothing.
           if(tokenLen>1) {
           retVal[rIdx++] = tokens[tokenLen-1];
           retVal[rIdx++] = tokens[tokenLen-2];
           }
       }
     // Output with no parsed line, or ORA- in slot 1, the second-last token of the first parsed
     // line, makes the result null.
     if((retVal!=null) && (retVal.length>1) && ((retVal[1]==null) || (retVal[1].indexOf("ORA-")>=0))) {
	    return null;
     }
    }
    return retVal;
  }
  /**
   * Looks up param with OiixVectorOps.vectIndexOf and returns that input element's object, or null
   * when the index is -1.
   */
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
    GetASMOHAndSID gp = new GetASMOHAndSID();
    Vector inp = new Vector();
    inp.addElement(new OiilActionInputElement("orahome_path",
		       "/private/qatest/psh6/asmtest"));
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
