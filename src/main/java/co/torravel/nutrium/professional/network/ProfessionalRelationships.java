/*
 * Empty relationships type for professional elements. It fills the relationships type parameter of
 * the professional-setting RestElement.
 */
package co.torravel.nutrium.professional.network;

import co.torravel.nutrium.util.restclient.response.RestRelationships;

public class ProfessionalRelationships extends RestRelationships {
}
