package org.renvator.tree.treedatesorted;

import java.io.Serializable;
import java.util.Date;

/**
 * <p>
 * Interface qui fournit une date qui sera utilisée pour classer les feuilles sous forme annee/mois/jour 
 * 
 *
 */
public interface TreeDateGetter extends Serializable {
	
	/**
	 * 
	 * @param object
	 * @return date à stocker dans un arbre trié avec cette date
	 */
	public Date getDate(Object object);
	
}
