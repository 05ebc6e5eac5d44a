/*
 * Supplies Brazilian Portuguese texts for the libRes bundle family, keyed by language and country.
 * For Locale("pt", "BR"), getBundle tries libRes_pt_BR before libRes_pt and the base name.
 */
import java.util.ListResourceBundle;

public class libRes_pt_BR extends ListResourceBundle
{
	@Override
	public Object[][] getContents()
	{
		return contents;
	}

	/**
	 * Only the RuntimeException description ends with a period; the permission description does
	 * not.
	 */
	static final Object[][] contents =
	{
		{"RuntimeException_name","RuntimeException"},                    // NO I18N
       	{"RuntimeException_desc","Ocorreu um erro durante a execução de ASMQueries."},      // NO I18N
	    {"SetPermissionException_name","RuntimeException"},                                     // NO I18N
	    {"SetPermissionException_desc","Ocorreu um erro durante a definição de permissões"},    // NO I18N	
		{"discovery_string","String de Descoberta de Disco"},                                    // NO I18N
		{"discovery_string_desc","Disco no qual serão procurados arquivos"}         // NO I18N
	};

}
