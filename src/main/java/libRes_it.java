/*
 * Supplies Italian texts for the libRes bundle family. It holds the same six keys as the other
 * locale classes, and getBundle chooses it for an Italian locale.
 */
import java.util.ListResourceBundle;

public class libRes_it extends ListResourceBundle
{
	@Override
	public Object[][] getContents()
	{
		return contents;
	}

	/**
	 * Both error descriptions end with a period, unlike the German, Spanish and French ones, so
	 * any code that appends text after them sees different punctuation per locale.
	 */
	static final Object[][] contents =
	{
		{"RuntimeException_name","RuntimeException"},                    // NO I18N
       	{"RuntimeException_desc","Si è verificato un errore durante l'esecuzione di ASMQueries."},      // NO I18N
	    {"SetPermissionException_name","RuntimeException"},                                     // NO I18N
	    {"SetPermissionException_desc","Si è verificato un errore durante l'impostazione delle autorizzazioni."},    // NO I18N	
		{"discovery_string","Stringa di ricerca automatica disco"},                                    // NO I18N
		{"discovery_string_desc","Disco in cui ricercare i file"}         // NO I18N
	};

}
