/*
 * Abstract folder whose leaves are not stored but computed on each getSetTreeLeaf call. For each
 * configured class name it loads every object of that class from the database. It keeps those
 * whose sort date, supplied by the subclass, falls inside a time window counted back from now.
 * Both constructors register the folder with addObject immediately. The setters for class names,
 * bounds and name persist through updateObject, while setRoot and setParent do not. Adding or
 * removing folders or leaves does nothing, and the folder set is always empty.
 */
package org.renvator.tree.treedatesorted;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.Set;

import org.jssdb.core.proxy.KnowsId;
import org.renvator.tree.TreeFolder;
import org.renvator.tree.TreeFolderImpl;
import org.renvator.tree.TreeLeaf;
import org.renvator.tree.TreeLeafVirtual;
import org.renvator.tree.TreeLinkContainer;
import org.renvator.tree.TreeNodeParent;
import org.uui.db.DataBase;
import org.uui.db.KnowsDB;

public abstract class TreeFolderDateObjects extends TreeFolderImpl implements TreeFolder, Serializable, KnowsId, KnowsDB{

	public static final long serialVersionUID = 1;
	
	private transient DataBase db;
	private long id;
	private String text;
	private boolean isRoot = false;
	private TreeNodeParent parent;
	private ArrayList<String> classNames;
	/**
	 * Offsets in milliseconds before now; as an int, the largest is 2147483647, about 24.8 days.
	 */
	private int fromMillis;
	private int toMillis;
	
	public TreeFolderDateObjects(DataBase db, String name, int fromMillis, int toMillis) {	// 86400000 = 1 jour
		this.db = db;
		this.text = name;
		this.classNames = new ArrayList<>();
		this.fromMillis = fromMillis;
		this.toMillis = toMillis;
		parent = new TreeNodeParent();
		db.addObject(this);
	}

	public TreeFolderDateObjects(DataBase db, String name, ArrayList<String> classNames, int fromMillis, int toMillis) {	// 86400000 = 1 jour
		this.db = db;
		this.text = name;
		this.classNames = classNames;
		this.fromMillis = fromMillis;
		this.toMillis = toMillis;
		parent = new TreeNodeParent();
		db.addObject(this);
	}

	@Override
	public TreeFolder getParent() {
		return parent.getParent(db);
	}

	@Override
	public void setParent(TreeFolder fol) {
		this.parent.setParent(fol);
	}

	public ArrayList<String> getClassNames() {
		return classNames;
	}

	public void setClassNames(ArrayList<String> classNames) {
		this.classNames = classNames;
		db.updateObject(this);
	}

	public int getFromMillis() {
		return fromMillis;
	}

	public void setFromMillis(int fromMillis) {
		this.fromMillis = fromMillis;
		db.updateObject(this);
	}

	public int getToMillis() {
		return toMillis;
	}

	public void setToMillis(int toMillis) {
		this.toMillis = toMillis;
		db.updateObject(this);
	}

	
	@Override
	public String getName() {
		return getText();
	}

	@Override
	public void setName(String name) {
		this.text = name;
		db.updateObject(this);
	}
	
	@Override
	public String getText() {
		return this.text;
	}

	@Override
	public void setRoot(boolean isRoot) {
		// Not written back to the database, unlike the other setters.
		this.isRoot = isRoot;
	}
	
	@Override
	public boolean isRoot() {
		return isRoot;
	}

	@Override
	public Set<TreeFolder> getSetTreeFolder() {
		return new LinkedHashSet<TreeFolder>();
	}

	@Override
	public void addTreeFolder(TreeFolder treeFolder) {
		// On n'ajoute pas de sous-répertoire aux répertoire qui filtrent les objets
	}

	@Override
	public void removeTreeFolder(TreeFolder treeFolder) {
		// On ne supprime pas de sous-répertoire aux répertoires qui filtrent les objets
	}

	protected abstract Date getSortDate(Object obj) ;


	@Override
	public Set<TreeLeaf> getSetTreeLeaf() {
		LinkedHashSet<TreeLeaf> leaves = new LinkedHashSet<TreeLeaf>();
		for(int classIndex=0; classIndex<classNames.size(); classIndex++) {
			String className = classNames.get(classIndex);
// The window is from = now - fromMillis to to = now - toMillis, inclusive at both ends, so
// fromMillis must be at least toMillis for anything to match; for example fromMillis 86400000 and
// toMillis 0 keep the last 24 hours.
Calendar cal = Calendar.getInstance();
// Now is read again for each class, so each class is tested against a slightly later window.
Date now = new Date();
cal.setTime(now);
cal.add(Calendar.MILLISECOND, -fromMillis);
Date from = cal.getTime();
cal.setTime(now);
cal.add(Calendar.MILLISECOND, -toMillis);
Date to = cal.getTime();
			// Every object of the class is loaded and tested, so the cost grows with that class's
			// object count; an empty class name list yields no leaves.
			ArrayList<Object> objs = db.getObjects(className);
for(int i=0; i<objs.size(); i++) {
	Object obj = objs.get(i);
	// getSortDate must not return null, or compareTo throws.
	Date sortDate = getSortDate(obj);
	// Matches become virtual leaves holding the object's class name and id, so every object must
	// implement KnowsId or the cast fails; the LinkedHashSet keeps insertion order.
	if (sortDate.compareTo(from)>=0 && sortDate.compareTo(to)<=0)
		leaves.add(new TreeLeafVirtual(db, new TreeLinkContainer(obj.getClass().getName(), ((KnowsId)obj).getId())));
}
		}
		return leaves;
	}

	@Override
	public boolean addTreeLeaf(TreeLeaf treeLeaf) {
		// On n'ajoute pas de feuilles aux répertoire qui filtrent les objets
		return false;
	}

	@Override
	public void removeTreeLeaf(TreeLeaf treeLeaf) {
		// On ne supprime pas de feuilles aux répertoires qui filtrent les objets
	}

	@Override
	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}
	
	public DataBase getDataBase() {
		return db;
	}
	
	public void setDataBase(DataBase db) {
		this.db = db;
	}

	/**
	 * Nothing to remove, since no children are stored.
	 */
	@Override
	public void removeAllFolders() {
		
	}

	@Override
	public void removeAllLeaves() {
		
	}
	
}
