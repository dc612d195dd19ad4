/*
 * Files leaves into a database-backed tree under year, month and day folders, using the date that
 * the TreeDateGetter returns for each leaf's object. The constructor creates a root
 * TreeFolderBasic, registers it in the database and keeps only its id. Every later operation
 * fetches the root again through db.getObject, so the database must be set before any call.
 * Removing a folder or leaf is handed to that node's own parent.
 */
package org.renvator.tree.treedatesorted;

import java.io.Serializable;
import java.util.Calendar;

import org.jssdb.core.proxy.KnowsId;
import org.renvator.tree.Tree;
import org.renvator.tree.TreeFolder;
import org.renvator.tree.TreeFolderBasic;
import org.renvator.tree.TreeLeaf;
import org.uui.db.DataBase;
import org.uui.db.KnowsDB;

public class TreeDateSorted implements Tree, Serializable, KnowsId, KnowsDB{

	static final long serialVersionUID = 1L;
	
	/**
	 * Transient, so it is null after deserialization until setDataBase restores it.
	 */
	private transient DataBase db;
	private long id;
	private String name = "";
	/**
	 * Only the root's id is kept; the folder object itself lives in the database.
	 */
	private long idRootFolder;

	private TreeDateGetter dateGetter;

	public TreeDateSorted(String name, DataBase db) {
		this.db = db;
		this.name = name;
		TreeFolderBasic rootFolder = new TreeFolderBasic(db, name);
		rootFolder.setRoot(true);
		db.addObject(rootFolder);
		idRootFolder = rootFolder.getId();
	}


	@Override
	public void addTreeFolder(TreeFolder folder) {
		getRootFolder().addTreeFolder(folder);
	}

	public TreeDateGetter getDateGetter() {
		return dateGetter;
	}

	public void setDateGetter(TreeDateGetter dateGetter) {
		this.dateGetter = dateGetter;
	}

	@Override
	public void addTreeLeaf(TreeLeaf treeLeaf) {
		// With no date getter set, the leaf is silently not added anywhere.
		if (dateGetter!=null) {
			Object obj = treeLeaf.getObject();
			// Calendar.getInstance uses the default time zone, so the day folder chosen depends on
			// the JVM's zone.
			Calendar cal = Calendar.getInstance();
			cal.setTime(dateGetter.getDate(obj));
			String year = ""+cal.get(Calendar.YEAR);
			// Calendar months are zero-based, hence the +1, so March gives "3"; names are not
			// zero-padded, so day 5 gives "5".
			String month = ""+(cal.get(Calendar.MONTH) + 1);
			String day = ""+cal.get(Calendar.DAY_OF_MONTH);
			
			// Classement annee / mois / jour, en créant les dossiers manquants
			TreeFolder root = getRootFolder();
			// Each level is looked up by its text before one is created, so leaves dated on the
			// same day reuse the same year, month and day folders.
			TreeFolder yfol = root.getFolderByText(year);
			if (yfol==null) {
				yfol = new TreeFolderBasic(db,year);
				root.addTreeFolder(yfol);
			}
			TreeFolder mfol = yfol.getFolderByText(month);
			if (mfol==null) {
				mfol = new TreeFolderBasic(db,month);
				yfol.addTreeFolder(mfol);
			}
			TreeFolder dfol = mfol.getFolderByText(day);
			if (dfol==null) {
				dfol = new TreeFolderBasic(db,day);
				mfol.addTreeFolder(dfol);
			}
			dfol.addTreeLeaf(treeLeaf);
		}
		
	}


	@Override
	public void removeTreeFolder(TreeFolder treeFolder) {
		treeFolder.getParent().removeTreeFolder(treeFolder);
	}


	@Override
	public void removeTreeLeaf(TreeLeaf treeLeaf) {
		treeLeaf.getParent().removeTreeLeaf(treeLeaf);
	}


	@Override
	public TreeFolder getRootFolder() {
		// Fetched from the database on every call rather than cached.
		return (TreeFolder) db.getObject(TreeFolderBasic.class.getName(), idRootFolder);
	}


	@Override
	public String getName() {
		return name ;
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
	public TreeLeaf findTreeLeafWithObject(Object obj) {
		return getRootFolder().findTreeLeafWithObject(obj);
	}

}
