// Stand-in for the installer's query interface, which no registry serves: only the member that
// the queries implement.
package oracle.sysman.oii.oiil;

import java.util.Vector;

public interface OiilQuery
{
  Object performQuery(Vector inputs) throws OiilQueryException;
}
