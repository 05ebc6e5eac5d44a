/*
 * Supplies German texts for the libRes bundle family: names and descriptions for two exception
 * keys plus a disk discovery label with its description. ResourceBundle.getBundle selects this
 * class for a German locale.
 */
import java.util.ListResourceBundle;

public class libRes_de extends ListResourceBundle
{
	@Override
	public Object[][] getContents()
	{
		return contents;
	}

	/**
	 * Each row pairs a key with its text. A key missing here is looked up in the parent bundle
	 * chain instead.
	 */
	static final Object[][] contents =
	{
		{"RuntimeException_name","RuntimeException"},                                                // NO I18N
       	{"RuntimeException_desc","Bei der Ausführung von ASMQueries ist ein Fehler aufgetreten"},    // NO I18N
		{"SetPermissionException_name","RuntimeException"},                                     // NO I18N
   	    {"SetPermissionException_desc","Bei der Festlegung der Berechtigungen ist ein Fehler aufgetreten"},    // NO I18N	
		{"discovery_string","Disk Discovery-Zeichenfolge"},                                    // NO I18N
		{"discovery_string_desc","Platte, auf der nach Dateien gesucht wird"}         // NO I18N

    };

}
