/*
 * Supplies French texts for the libRes bundle family. It holds the same six keys as the other
 * locales, so the French texts take their place when getBundle resolves a French locale.
 */
import java.util.ListResourceBundle;

public class libRes_fr extends ListResourceBundle
{
	@Override
	public Object[][] getContents()
	{
		return contents;
	}

	/**
	 * Both _name rows hold the same text, RuntimeException, so the two errors show the same name
	 * and differ only in their descriptions.
	 */
	static final Object[][] contents =
	{
		{"RuntimeException_name","RuntimeException"},                                                // NO I18N
       	{"RuntimeException_desc","Une erreur s'est produite lors de l'exécution d'ASMQueries"},      // NO I18N
	    {"SetPermissionException_name","RuntimeException"},                                     // NO I18N
	    {"SetPermissionException_desc","Une erreur s'est produite lors de la définition des droits d'accès"},    // NO I18N	
		{"discovery_string","Chaîne de repérage de disque"},                                    // NO I18N
		{"discovery_string_desc","Disque sur lequel rechercher les fichiers"}         // NO I18N
	};

}
