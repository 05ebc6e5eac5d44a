import java.util.Vector;

import oracle.sysman.oii.oiil.OiilActionInputElement;
import oracle.sysman.oii.oiil.OiilQuery;
import oracle.sysman.oii.oiil.OiilQueryException;

/**
 * Stand-in for the installer's part that runs a query: loads the query class named first, hands
 * it the name=value inputs that follow and prints the answer.
 * Example: java -cp target/classes RunQuery GetASMOHAndSID orahome_path=stubs/oracle_home
 */
public class RunQuery
{
  public static void main(String[] args) throws Exception
  {
    Vector inputs = new Vector();
    for (int i = 1; i < args.length; i++)
    {
      int eq = args[i].indexOf('=');
      inputs.addElement(new OiilActionInputElement(args[i].substring(0, eq), args[i].substring(eq + 1)));
    }
    OiilQuery query = (OiilQuery)Class.forName(args[0]).getDeclaredConstructor().newInstance();
    try
    {
      Object answer = query.performQuery(inputs);
      if (answer instanceof String[])
      {
        for (String line : (String[])answer)
          System.out.println(line);
      }
      else
        System.out.println(answer);
    }
    catch (OiilQueryException e)
    {
      System.out.println(e.getMessage());
    }
  }
}
