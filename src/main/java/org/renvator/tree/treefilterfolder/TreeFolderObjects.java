/*
 * Folder whose leaves come from a pluggable TreeFolderObjectsGetter. The getter is queried again
 * on every getSetTreeLeaf call, and each object it returns is wrapped as a virtual leaf pointing
 * at its class name and id. All constructors finish in init, which stores the database and
 * registers the folder with addObject. setName persists through updateObject, while the getter and
 * image setters only change the field. Folder and leaf edits are no-ops.
 */
package org.renvator.tree.treefilterfolder;

import java.io.Serializable;
import java.nio.file.Paths;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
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

public class TreeFolderObjects extends TreeFolderImpl implements TreeFolder, Serializable, KnowsId, KnowsDB{

	static final long serialVersionUID = 1;
	
	/**
	 * Transient, so it must be restored with setDataBase after deserialization.
	 */
	private transient DataBase db;
	private long id;
	private String text;
	private String imageFileName;
	private TreeNodeParent parent;
	/**
	 * While null, the folder shows no leaves.
	 */
	private TreeFolderObjectsGetter objectGetter = null;
	
	public TreeFolderObjects(DataBase db) {
		init(db);
	}

	public TreeFolderObjects(DataBase db, TreeFolderObjectsGetter objectGetter) {
		// Assigned before init, so the folder passed to addObject already holds the getter.
		this.objectGetter = objectGetter;
		init(db);
	}

	public TreeFolderObjects(DataBase db, String name, TreeFolderObjectsGetter objectGetter) {
		this.text = name;
		this.objectGetter = objectGetter;
		init(db);
	}

	private void init(DataBase db) {
		this.db = db;
		parent = new TreeNodeParent();
		db.addObject(this);
	}

	public TreeFolderObjectsGetter getTreeFolderObjectsGetter() {
		return objectGetter;
	}

	/**
	 * Not persisted with updateObject, unlike setName.
	 */
	public void setTreeFolderObjectsGetter(TreeFolderObjectsGetter objectGetter) {
		this.objectGetter = objectGetter;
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
	public TreeFolder getParent() {
		return parent.getParent(db);
	}

	@Override
	public void setParent(TreeFolder fol) {
		this.parent.setParent(fol);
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


	@Override
	public Set<TreeLeaf> getSetTreeLeaf() {
		LinkedHashSet<TreeLeaf> leaves = new LinkedHashSet<TreeLeaf>();
		// The getter's list must not be null.
		if (objectGetter!=null) {
			List<Object> objs = objectGetter.getObjects();
			Iterator<Object> i = objs.iterator();
			while(i.hasNext()) {
				Object o = i.next();
				// Every returned object must implement KnowsId, or this cast throws.
				leaves.add(new TreeLeafVirtual(db, new TreeLinkContainer(o.getClass().getName(), ((KnowsId)o).getId())));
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
	public void removeAllFolders() {
		// Jamais de sous-répertoires pour ces répertoires de filtrage
	}

	@Override
	public void removeAllLeaves() {
		// Les feuilles sont générées à la demande, rien à supprimer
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

	@Override
	public String getImageFileName() {
		String imageFile = "";
		// With no explicit image, the icon depends on whether there are any leaves, which runs the
		// getter each time. For example, a getter returning three objects gives the folder_full
		// path, built with the platform separator such as img/icons/folder_full.png.
		if (imageFileName==null) {
			if (getSetTreeLeaf().size()>0) imageFile = Paths.get("img", "icons", "folder_full.png").toString(); else imageFile = Paths.get("img", "icons", "folder_empty.png").toString();
		} else {
			imageFile = this.imageFileName;
		}
		return imageFile;
	}

	@Override
	public void setImageFileName(String imageFileName) {
		// Passing null restores the automatic full or empty icon.
		this.imageFileName = imageFileName;
	}

}
