/*
 * Supplies Spanish texts for the libRes bundle family. ResourceBundle.getBundle picks this class
 * for a Spanish locale and reads the six key/text rows through getContents.
 */
import java.util.ListResourceBundle;

public class libRes_es extends ListResourceBundle
{
	/**
	 * ListResourceBundle reads this array to build its key lookup. The shared static array is
	 * returned without copying.
	 */
	@Override
	public Object[][] getContents()
	{
		return contents;
	}

	static final Object[][] contents =
	{
		{"RuntimeException_name","RuntimeException"},                                                // NO I18N
       	{"RuntimeException_desc","Se ha producido un error al ejecutar ASMQueries"},                 // NO I18N
	    {"SetPermissionException_name","RuntimeException"},                                     // NO I18N
	    {"SetPermissionException_desc","Se ha producido un error al definir permisos"},    // NO I18N	
		{"discovery_string","Cadena de Detección de Disco"},                                    // NO I18N
		{"discovery_string_desc","Disco para buscar archivos"}         // NO I18N
	};

}
