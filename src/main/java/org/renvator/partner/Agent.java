package org.renvator.partner;

import org.renvator.tree.ExplorerItem;

/**
 * Партнер, который может быть показан в дереве: имя и текст берутся из короткого наименования.
 */
public class Agent extends Partner implements ExplorerItem {

	static final long serialVersionUID = 1L;
	private String imageFileName = "";

	@Override
	public String getName() {return getShortName();}

	@Override
	public void setName(String name) {setShortName(name);}

	/**
	 * Follows getName, so a subclass that overrides getName shows that name too.
	 */
	@Override
	public String getText() {return getName();}

	@Override
	public void setImageFileName(String imageFileName) {this.imageFileName = imageFileName;}

	@Override
	public String getImageFileName() {return imageFileName;}
}
