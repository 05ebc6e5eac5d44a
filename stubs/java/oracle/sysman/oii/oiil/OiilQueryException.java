// Stand-in for the installer's exception that a query may throw.
package oracle.sysman.oii.oiil;

public class OiilQueryException extends Exception
{
}
