package org.renvator.tree.treefilterfolder;

import java.io.Serializable;
import java.util.List;

/**
 * <p>
 * Interface pour récupérer des objets qui seront présenté dans un arbre sous forme de feuilles
 * </p>
 *
 *
 */
public interface TreeFolderObjectsGetter extends Serializable {
	
	/**
	 * Retourne une liste d'objet pour présentation dans l'arbre sous forme de feuilles, le statut
	 * d'être inclus/exclus d'un filtre étant alors déterminé entièrement par le générateur
	 * d'objet.
	 * 
	 * @return une liste d'objet devant être représenté sous forme de feuilles dans l'arbre
	 */
	public List<Object> getObjects();
}
