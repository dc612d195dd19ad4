/*
 * Static helpers that find, create, move and copy nodes in named trees kept in a DataBase. A path
 * string is parsed with java.nio Path: its first element names a tree, found by scanning every
 * stored TreeBasic for a matching getName(), and each later element steps into a child folder.
 * move and copy first resolve a source node, then a receiving folder, then change the in-memory
 * folders and write both trees back with updateObject. Creation helpers reuse a tree or folder
 * that already has the requested name before adding a new one, and the bulk leaf lookups hand the
 * walk to TreeWalker.
 */
package org.renvator.tree;

import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import org.jssdb.core.proxy.KnowsId;
import org.renvator.tree.treedatesorted.TreeDateSorted;
import org.renvator.utils.TimerStack;
import org.uui.db.DataBase;

public class Trees {
	/**
	 * Moves the node named by from into the folder that is the parent of to, renaming it to to's
	 * last element. It returns false for null or equal paths, for one-element paths, and when the
	 * tree, an intermediate folder or the source node is not found. Example: from "t/a/x" and to
	 * "t/b/y" takes node x out of folder a, names it y, and puts it into folder b.
	 */
	public static boolean move(String from, String to, DataBase db) {
		if(from == null || to == null)
			return false;
		if(from.equals(to))
			return false;
		Path pathFrom = Paths.get(from);
		// A one-element path names only a tree, so there is no node to take and no parent folder;
		// with count 1 the last-element lookup would search the root for the tree's own name.
		if(pathFrom.getNameCount() == 1)
			return false;
		Path pathTo = Paths.get(to);
		if(pathTo.getNameCount() == 1)
			return false;
		
		TreeFolder treeFolderFrom = null;
		TreeFolder treeFolderSender = null;
		TreeLeaf treeLeafFrom = null;
		TreeBasic treeFrom = null;
		Map<Long, Object> mapResult = db.getAllObjects(TreeBasic.class.getName());
		// Only the first tree whose name matches is used, because break ends the scan.
		for (Iterator<Long> it = mapResult.keySet().iterator(); it.hasNext();) {
			long id = it.next();
			// Trees are matched by getName(), but folders and leaves inside a tree are matched by
			// getText() in getTreeFolder, isTreeFolder and getTreeLeaf.
			TreeBasic tree = (TreeBasic)mapResult.get(id);
			if(tree.getName().equals(pathFrom.getName(0).toString()) == false)
				continue;
			treeFrom = tree;
			int count = pathFrom.getNameCount();
			TreeFolder folder = tree.getRootFolder();
			// Walks only the elements between the tree name and the last element. Example:
			// "t/a/b/x" has count 4, so the loop visits a and b, and x is then looked up in b.
			for (int i = 1 ; i < count - 1; i++) {
				folder = getTreeFolder(folder, pathFrom.getName(i).toString(), db);
				if(folder == null)
					return false;
			}
			treeFolderSender = folder;
			// A child folder is checked before a leaf, so a folder wins over a leaf with the same
			// text.
			if(isTreeFolder(folder, pathFrom.getName(count - 1).toString(), db) == true) {
				treeFolderFrom = getTreeFolder(folder, pathFrom.getName(count - 1).toString(), db);
			}
			else {
				treeLeafFrom = getTreeLeaf(folder, pathFrom.getName(count - 1).toString(), db);
			}
			System.out.println("treeFrom = " + treeFrom.getRootFolder().getText() + ", " + "treeFolderFrom = " + treeFolderFrom + ", " + "treeLeafFrom = " + treeLeafFrom);
			break;
		}
		// When treeFrom is set but both results are null, the last element matched neither a
		// folder nor a leaf.
		if(treeFrom == null || (treeFolderFrom == null && treeLeafFrom == null))
			return false;
		
		TreeFolder receiverFolder = null;
		TreeBasic treeTo = null;
		mapResult = db.getAllObjects(TreeBasic.class.getName());
		for (Iterator<Long> it = mapResult.keySet().iterator(); it.hasNext();) {
			long id = it.next();
			TreeBasic tree = (TreeBasic)mapResult.get(id);
			if(tree.getName().equals(pathTo.getName(0).toString()) == false)
				continue;
			treeTo = tree;
			int count = pathTo.getNameCount();
			TreeFolder folder = tree.getRootFolder();
			// The receiver is the parent of the target's last element; that last element is only
			// used as the new name and does not have to exist yet.
			for (int i = 1 ; i < count - 1; i++) {
				folder = getTreeFolder(folder, pathTo.getName(i).toString(), db);
				if(folder == null)
					return false;
			}
			receiverFolder = folder;
			System.out.println("treeTo = " + treeTo.getRootFolder().getText() + ", " + "recieveFolder = " + receiverFolder);
			break;
		}
		if(treeTo  == null)
			return false;
		
		// The node is removed from the sender before it is added to the receiver. Within one folder
		// the receiver is the sender itself, so the node does not clash with its own name.
		if(((KnowsId)receiverFolder).getId() == ((KnowsId)treeFolderSender).getId() && receiverFolder.getClass() == treeFolderSender.getClass())
			receiverFolder = treeFolderSender;
		if(treeFolderFrom != null) {
			// The node is renamed before it is added, so the receiver gets the new name.
			treeFolderFrom.setName(pathTo.getName(pathTo.getNameCount() - 1).toString());
			treeFolderSender.removeTreeFolder(treeFolderFrom);
			receiverFolder.addTreeFolder(treeFolderFrom);
		}
		else {
			treeLeafFrom.setName(pathTo.getName(pathTo.getNameCount() - 1).toString());
			treeFolderSender.removeTreeLeaf(treeLeafFrom);
			receiverFolder.addTreeLeaf(treeLeafFrom);
		}
		// Both trees are written back, and when source and target are the same tree the same
		// object is stored twice.
		db.updateObject(treeTo);
		db.updateObject(treeFrom);
		return true;
	}
	/**
	 * Works like move, but the node is not removed from the sender. A clone of the node found at
	 * the source is named with the target's last element and attached; the source stays as it
	 * was.
	 */
	public static boolean copy(String from, String to, DataBase db) {
		if(from == null || to == null)
			return false;
		if(from.equals(to))
			return false;
		Path pathFrom = Paths.get(from);
		if(pathFrom.getNameCount() == 1)
			return false;
		Path pathTo = Paths.get(to);
		if(pathTo.getNameCount() == 1)
			return false;
		
		TreeFolder treeFolderFrom = null;
		TreeLeaf treeLeafFrom = null;
		TreeBasic treeFrom = null;
		Map<Long, Object> mapResult = db.getAllObjects(TreeBasic.class.getName());
		for (Iterator<Long> it = mapResult.keySet().iterator(); it.hasNext();) {
			long id = it.next();
			TreeBasic tree = (TreeBasic)mapResult.get(id);
			if(tree.getName().equals(pathFrom.getName(0).toString()) == false)
				continue;
			treeFrom = tree;
			int count = pathFrom.getNameCount();
			TreeFolder folder = tree.getRootFolder();
			for (int i = 1 ; i < count - 1; i++) {
				folder = getTreeFolder(folder, pathFrom.getName(i).toString(), db);
				if(folder == null)
					return false;
			}
			if(isTreeFolder(folder, pathFrom.getName(count - 1).toString(), db) == true) {
				treeFolderFrom = getTreeFolder(folder, pathFrom.getName(count - 1).toString(), db);
			}
			else {
				treeLeafFrom = getTreeLeaf(folder, pathFrom.getName(count - 1).toString(), db);
			}
			System.out.println("treeFrom = " + treeFrom.getRootFolder().getText() + ", " + "treeFolderFrom = " + treeFolderFrom + ", " + "treeLeafFrom = " + treeLeafFrom);
			break;
		}
		if(treeFrom == null || (treeFolderFrom == null && treeLeafFrom == null))
			return false;
		
		TreeFolder receiverFolder = null;
		TreeBasic treeTo = null;
		mapResult = db.getAllObjects(TreeBasic.class.getName());
		for (Iterator<Long> it = mapResult.keySet().iterator(); it.hasNext();) {
			long id = it.next();
			TreeBasic tree = (TreeBasic)mapResult.get(id);
			if(tree.getName().equals(pathTo.getName(0).toString()) == false)
				continue;
			treeTo = tree;
			int count = pathTo.getNameCount();
			TreeFolder folder = tree.getRootFolder();
			for (int i = 1 ; i < count - 1; i++) {
				folder = getTreeFolder(folder, pathTo.getName(i).toString(), db);
				if(folder == null)
					return false;
			}
			receiverFolder = folder;
			System.out.println("treeTo = " + treeTo.getRootFolder().getText() + ", " + "recieveFolder = " + receiverFolder);
			break;
		}
		if(treeTo  == null)
			return false;
		
		if(treeFolderFrom != null) {
			// The cast relies on clone returning the same node type as the original.
			TreeFolder clone = (TreeFolder)treeFolderFrom.clone();
			clone.setName(pathTo.getName(pathTo.getNameCount() - 1).toString());
			receiverFolder.addTreeFolder(clone);
		}
		else {
			TreeLeaf clone = (TreeLeaf)treeLeafFrom.clone();
			clone.setName(pathTo.getName(pathTo.getNameCount() - 1).toString());
			receiverFolder.addTreeLeaf(clone);
		}
		db.updateObject(treeTo);
		db.updateObject(treeFrom);
		return true;
	}
	/**
	 * Scans the folder's leaves by getText and returns the first match, or null when none matches.
	 */
	private static TreeLeaf getTreeLeaf(TreeFolder folder, String searchNodeName, DataBase db) {
		TreeLeaf treeLeaf = null;
		for (TreeLeaf tl : folder.getSetTreeLeaf()) {
			if(tl.getText().equals(searchNodeName) == true) {
				treeLeaf = tl;
				break;
			}
		}
		return treeLeaf;
	}
	/**
	 * True when any direct child folder has exactly this text; grandchildren are not searched.
	 */
	private static boolean isTreeFolder(TreeFolder folder, String searchNodeName, DataBase db) {
		boolean result = false;
		for (TreeFolder tf : folder.getSetTreeFolder()) {
			if(tf.getText().equals(searchNodeName) == true) {
				result = true;
				break;
			}
		}
		return result;
	}
	/**
	 * Same scan as isTreeFolder, but it returns the matching child folder itself, or null when
	 * none matches.
	 */
	private static TreeFolder getTreeFolder(TreeFolder folder, String searchNodeName, DataBase db) {
		TreeFolder findFolder = null;
		for (TreeFolder tf : folder.getSetTreeFolder()) {
			if(tf.getText().equals(searchNodeName) == true) {
				findFolder = tf;
				break;
			}
		}
		return findFolder;
	}
	/**
	 * Any node that is not a TreeFolder is cast to TreeLeaf, so another TreeNode subtype would
	 * throw ClassCastException.
	 */
	public static String getPath(TreeNode treeNode, DataBase db) {
		if(treeNode == null)
			return null;
		String path;
		if(treeNode instanceof TreeFolder)
			path = getPath((TreeFolder)treeNode, db);
		else
			path = getPath((TreeLeaf)treeNode, db);
		return path;
	}
	/**
	 * Builds the path by climbing parents and prepending each text until a root is reached.
	 * Example: root "docs" > a > b gives "/docs/a/b/", and the root alone gives "/docs/", so
	 * folder paths end with a slash.
	 */
	public static String getPath(TreeFolder treeFolder, DataBase db) {
		if(treeFolder == null)
			return null;
		String path = "";
		TreeFolder tf = treeFolder;
		while(tf.isRoot() == false) {
			path = tf.getText() + "/" + path;
			tf = tf.getParent();
		}
		path = "/" + tf.getText() + "/" + path;
		return path;
	}
	/**
	 * Starts from the leaf's own text, so the result has no trailing slash, as in "/docs/a/x". If
	 * the parent chain ends in null before a root, the root part and leading slash are left off.
	 * Unlike the folder version, this returns null when db is null.
	 */
	public static String getPath(TreeLeaf treeLeaf, DataBase db) {
		if(treeLeaf == null || db == null)
			return null;
		String path = treeLeaf.getText();
		TreeFolder tf = treeLeaf.getParent();
		while(tf.isRoot() == false) {
			path = tf.getText() + "/" + path;
			tf = tf.getParent();
			if(tf == null)
				break;
		}
		if(tf != null)
			path = "/" + tf.getText() + "/" + path;
		return path;
	}
	/**
	 * Unlike the move helpers, folders are matched here by getName, not getText. A one-element
	 * path returns the tree's root folder.
	 */
	public static TreeFolderBasic getTreeFolderBasic(String path, DataBase db) {
		if(path == null || db == null)
			return null;
		TreeFolderBasic treeFolder = null;
		Path p = Paths.get(path);
		TreeBasic tree = getTreeBasic(p.getName(0).toString(), db);
		if(tree == null)
			return null;
		TreeFolderBasic rootFolder = (TreeFolderBasic)tree.getRootFolder();
		if(p.getNameCount() == 1)
			return rootFolder;
		for (int i = 1; i < p.getNameCount(); i++) {
			// Reset on every level, so one missing element ends the search instead of keeping the
			// previous level's folder.
			treeFolder = null;
			for (TreeFolder tf : rootFolder.getSetTreeFolder()) {
				if(tf.getName().equals(p.getName(i).toString()) == true) {
					rootFolder = (TreeFolderBasic)tf;
					treeFolder = rootFolder;
					break;
				}
			}
			if(treeFolder == null)
				return null;
		}
		// Null when any element after the tree name does not match.
		return treeFolder;		
	}
	/**
	 * Same descent as getTreeFolderBasic, but the tree comes from getTree(String), which casts
	 * each stored object to Tree.
	 */
	public static TreeFolder getTreeFolder(String path, DataBase db) {
		if(path == null || db == null)
			return null;
		TreeFolder treeFolder = null;
		Path p = Paths.get(path);
		Tree tree = getTree(p.getName(0).toString(), db);
		if(tree == null)
			return null;
		TreeFolder rootFolder = tree.getRootFolder();
		if(p.getNameCount() == 1)
			return rootFolder;
		for (int i = 1; i < p.getNameCount(); i++) {
			treeFolder = null;
			for (TreeFolder tf : rootFolder.getSetTreeFolder()) {
				if(tf.getName().equals(p.getName(i).toString()) == true) {
					rootFolder = tf;
					treeFolder = rootFolder;
					break;
				}
			}
			if(treeFolder == null)
				return null;
		}
		return treeFolder;		
	}
	/**
	 * Returns every leaf of the named folder, or a one-element array holding the named leaf. That
	 * slot is null when no leaf matches, and the method returns null when the tree or an
	 * intermediate folder is missing.
	 */
	public static TreeLeaf[] getTreeLeafs(String path, DataBase db) {
		if(path == null || db == null)
			return null;
		TreeLeaf[] treeLeafs = null;
		Path pathFrom = Paths.get(path);
		Map<Long, Object> mapResult = db.getAllObjects(TreeBasic.class.getName());
		for (Iterator<Long> it = mapResult.keySet().iterator(); it.hasNext();) {
			long id = it.next();
			TreeBasic tree = (TreeBasic)mapResult.get(id);
			if(tree.getName().equals(pathFrom.getName(0).toString()) == false)
				continue;
			int count = pathFrom.getNameCount();
			TreeFolder folder = tree.getRootFolder();
			for (int i = 1 ; i < count - 1; i++) {
				folder = getTreeFolder(folder, pathFrom.getName(i).toString(), db);
				if(folder == null)
					return null;
			}
			if(isTreeFolder(folder, pathFrom.getName(count - 1).toString(), db) == true) {
				TreeFolder f = getTreeFolder(folder, pathFrom.getName(count - 1).toString(), db);
				treeLeafs = f.getSetTreeLeaf().toArray(new TreeLeaf[f.getSetTreeLeaf().size()]);
			}
			else {
				treeLeafs = new TreeLeaf[1];
				treeLeafs[0] = getTreeLeaf(folder, pathFrom.getName(count - 1).toString(), db);
			}
			break;
		}
		return treeLeafs;
	}
	/**
	 * Takes the path's first element, which is the root folder's text, and looks it up as a tree
	 * name; this finds the tree only when the two agree.
	 */
	public static TreeBasic getTree(TreeNode treeNode, DataBase db) {
		String path = getPath(treeNode, db);
		if(path == null)
			return null;
		Path p = Paths.get(path);
		String treeName = p.getName(0).toString();
		return getTreeBasic(treeName, db);
	}
	/**
	 * Folders always pass, and a leaf passes when the tree, its filters or a filter type other
	 * than -1 is missing. With FILTER_HIDE a listed container class fails; with any other type
	 * only a listed class passes. Example: filters [A] in hide mode reject a leaf holding A, while
	 * in the other mode they accept A and reject B.
	 */
	public static boolean isFilterPass(TreeNode treeNode, DataBase db) {
		boolean result = true;
		TreeBasic t = Trees.getTree(treeNode, db);
		if(t == null)
			return result;
		if(t.getFilters() == null)
			return result;
		if(t.getFilterType() == -1)
			return result;
		if(treeNode instanceof TreeLeaf) {
			TreeLeaf tl = (TreeLeaf)treeNode;
			String contClass = tl.getContainer().getClassName();
			if(t.getFilterType() == TreeBasic.FILTER_HIDE) {
				for (String strClass : t.getFilters()) {
					if(strClass.equals(contClass)) {
						return false;
					}
				}
				result = true;
			}
			else {
				for (String strClass : t.getFilters()) {
					if(strClass.equals(contClass)) {
						return true;
					}
				}
				result = false;
			}
		}
		return result;
	}
	/**
	 * Scans the TreeBasic objects, casting each to Tree, and returns the first one whose name
	 * matches.
	 */
	private static Tree getTree(String treeName, DataBase db) {
		Tree tree = null;
		
		Map<Long, Object> mapResult = db.getAllObjects(TreeBasic.class.getName());
		for (Iterator<Long> it = mapResult.keySet().iterator(); it.hasNext();) {
			long id = it.next();
			Tree t = (Tree)mapResult.get(id);
			if(t.getName().equals(treeName) == true) {
				tree = t;
				break;
			}
		}
		return tree;		
	}
	/**
	 * Same scan as getTree(String), typed as TreeBasic, and used by the path and leaf helpers.
	 */
	private static TreeBasic getTreeBasic(String treeName, DataBase db) {
		TreeBasic tree = null;
		
		Map<Long, Object> mapResult = db.getAllObjects(TreeBasic.class.getName());
		for (Iterator<Long> it = mapResult.keySet().iterator(); it.hasNext();) {
			long id = it.next();
			TreeBasic t = (TreeBasic)mapResult.get(id);
			if(t.getName().equals(treeName) == true) {
				tree = t;
				break;
			}
		}
		return tree;		
	}
	/**
	 * The result comes only from creator.newTree(); nothing is looked up or stored here.
	 */
	public static Tree createTree(String treeName, DataBase db, TreeCreator creator) {
		return creator.newTree();
	}
	/**
	 * A tree built here is stored, as createTree does. Class names other than TreeBasic and
	 * TreeDateSorted give null.
	 */
	public static Tree getOrCreateTree(String treeName, DataBase db, String treeClassName) {
		Tree t = getTree(treeName, db, treeClassName);
		if(t == null) {
			return createTree(treeName, db, treeClassName);
		}
		return t;
	}
	/**
	 * The lookup by the stored object's getName value is left to DataBase.getObject for the given
	 * class name.
	 */
	public static Tree getTree(String treeName, DataBase db, String treeClassName) {
		return (Tree)db.getObject(treeClassName, "getName", treeName);
	}
	
	/**
	 * Reuses a stored tree of the given class with this name, or builds and adds a new one. Both
	 * supported class names have their own branch, and any other class name falls through with
	 * null.
	 */
	public static Tree createTree(String treeName, DataBase db, String treeClassName) {
		Tree tree = null;
		if(treeClassName.equals(TreeBasic.class.getName())) {
			Map<Long, Object> mapResult = db.getAllObjects(TreeBasic.class.getName());
			for (Iterator<Long> it = mapResult.keySet().iterator(); it.hasNext();) {
				long id = it.next();
				TreeBasic t = (TreeBasic)mapResult.get(id);
				if(t.getName().equals(treeName) == true) {
					tree = t;
					break;
				}
			}
			if(tree == null) {
				tree = new TreeBasic(treeName, db);
				db.addObject(tree);
			}
		}
		if(treeClassName.equals(TreeDateSorted.class.getName())) {
			Map<Long, Object> mapResult = db.getAllObjects(TreeDateSorted.class.getName());
			for (Iterator<Long> it = mapResult.keySet().iterator(); it.hasNext();) {
				long id = it.next();
				TreeDateSorted t = (TreeDateSorted)mapResult.get(id);
				if(t.getName().equals(treeName) == true) {
					tree = t;
					break;
				}
			}
			if(tree == null) {
				tree = new TreeDateSorted(treeName, db);
				db.addObject(tree);
			}
			return tree;
		}
		return tree;		
	}
	/**
	 * Same lookup-or-add as the TreeBasic branch of the class-name overload.
	 */
	public static TreeBasic createTree(String treeName, DataBase db) {
		TreeBasic tree = null;
		Map<Long, Object> mapResult = db.getAllObjects(TreeBasic.class.getName());
		for (Iterator<Long> it = mapResult.keySet().iterator(); it.hasNext();) {
			long id = it.next();
			TreeBasic t = (TreeBasic)mapResult.get(id);
			if(t.getName().equals(treeName) == true) {
				tree = t;
				break;
			}
		}
		if(tree == null) {
			tree = new TreeBasic(treeName, db);
			db.addObject(tree);
		}
		return tree;
	}

	/**
	 * addObject returning -1 is treated as failure, so the caller gets null.
	 */
	public static TreeFolder createTreeFolder(String text, DataBase db) {
		TreeFolder treeFolder = new TreeFolderBasic(db, text);
		long id = db.addObject(treeFolder);
		if(id == -1)
			return null;
		return treeFolder;
	}
	/**
	 * Synchronized on the class, so two callers of this method cannot both create the same missing
	 * tree or folder. A missing tree is created first, and then each missing path element becomes
	 * a new folder; matching is by getName.
	 */
	public static synchronized TreeFolderBasic createTreeFolderByPath(String path, DataBase db) {
		TreeFolderBasic rootFolder = null;
		if(path == null)
			return null;
		Path p = Paths.get(path);
		TreeBasic tree = getTreeBasic(p.getName(0).toString(), db);
		if(tree == null) {
			tree = createTree(p.getName(0).toString(), db);
		}
		rootFolder = (TreeFolderBasic)tree.getRootFolder();
		for (int i = 1; i < p.getNameCount(); i++) {
			boolean isFind = false;
			for (TreeFolder tf : rootFolder.getSetTreeFolder()) {
				if(tf.getName().equals(p.getName(i).toString()) == true) {
					rootFolder = (TreeFolderBasic)tf;
					isFind = true;
					break;
				}
			}
			if(isFind == false) {
				TreeFolderBasic tfb = (TreeFolderBasic)createTreeFolder(p.getName(i).toString(), db);
				// The new folder is attached to its parent before the walk moves into it, so the
				// next element is created beneath it.
				rootFolder.addTreeFolder(tfb);
				rootFolder = tfb;
			}
		}
		return rootFolder;
	}
	/**
	 * Stores the object first and then builds a leaf that points at it by class name and the new
	 * id; an id of zero or less gives null. The leaf itself is neither stored nor attached to a
	 * folder here.
	 */
	public static TreeLeaf createTreeLeaf(Object object, DataBase db) {
		TimerStack tStack = new TimerStack();
		TreeLeaf tl = null;
		long id = db.addObject(object);
		tStack.printAndFix();
		if(id > 0) {
			TreeLinkContainer tlc = new TreeLinkContainer(object.getClass().getName(), id);
			tl = new TreeLeafBasic(db, tlc);
		}
		tStack.printAndFix();
		return tl;
	}
	/**
	 * An unknown tree gives an empty list rather than null; otherwise TreeWalker collects the
	 * leaves from the root folder.
	 */
	public static ArrayList<TreeLeaf> getAllLeafs(String treeName, DataBase db) {
		ArrayList<TreeLeaf> list = new ArrayList<TreeLeaf>();
		TreeBasic tree = getTreeBasic(treeName, db);
		if(tree == null) {
			return list;
		}
		TreeFolder rootFolder = tree.getRootFolder();
		TreeWalker tw = new TreeWalker();
		list = tw.getAllLeafs(rootFolder, db);
		return list;
	}
	public static ArrayList<TreeLeaf> getFilteredLeafs(String treeName, String containerClass, DataBase db) {
		ArrayList<TreeLeaf> list = new ArrayList<TreeLeaf>();
		TreeBasic tree = getTreeBasic(treeName, db);
		if(tree == null) {
			return list;
		}
		TreeFolder rootFolder = tree.getRootFolder();
		TreeWalker tw = new TreeWalker();
		list = tw.getFilteredLeafs(rootFolder, containerClass, db);
		return list;
	}
	/**
	 * Same as the two-argument form, but the given ids are passed on to TreeWalker together with
	 * the container class.
	 */
	public static ArrayList<TreeLeaf> getFilteredLeafs(String treeName, String containerClass, DataBase db, long... id) {
		ArrayList<TreeLeaf> list = new ArrayList<TreeLeaf>();
		TreeBasic tree = getTreeBasic(treeName, db);
		if(tree == null) {
			return list;
		}
		TreeFolder rootFolder = tree.getRootFolder();
		TreeWalker tw = new TreeWalker();
		list = tw.getFilteredLeafs(rootFolder, containerClass, id, db);
		return list;
	}
	/**
	 * Returns null for an unknown tree; otherwise TreeWalker finds the leaf for this container
	 * class and object id.
	 */
	public static TreeLeaf getFilteredLeaf(String treeName, String containerClass, long containerObjectId, DataBase db) {
		TreeBasic tree = getTreeBasic(treeName, db);
		if(tree == null) {
			return null;
		}
		TreeFolder rootFolder = tree.getRootFolder();
		TreeWalker tw = new TreeWalker();
		return tw.getFilteredLeaf(rootFolder, containerClass, containerObjectId, db);
	}
}
