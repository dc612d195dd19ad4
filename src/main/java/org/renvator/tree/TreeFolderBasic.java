/*
 * Persistent folder that keeps its children only as (id, class name) pairs and loads each child
 * from the DataBase every time a child set is read, so the nodes returned are what the base holds
 * at that moment. Every change to the pairs or to the name is followed by db.updateObject(this),
 * and adds also write the child, so the base follows memory. The constructor registers the folder
 * through db.addObject. Because db is transient, setDataBase must supply a base after
 * deserialization and before any child is read or changed. Renaming on add and recursive searches
 * come from TreeFolderImpl.
 */
package org.renvator.tree;

import java.io.Serializable;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jssdb.core.proxy.KnowsId;
import org.uui.db.DataBase;
import org.uui.db.KnowsDB;

public class TreeFolderBasic   extends TreeFolderImpl implements TreeFolder, Serializable, KnowsId, KnowsDB{

    /**
     * Not serialized, so it is null after loading until setDataBase is called.
     */
    private transient DataBase db;    
    /**
     * Holds references to leaves, not the leaves themselves; equality on NodeData makes a second
     * add of the same id and class a no-op that returns false.
     */
    private CopyOnWriteArraySet<NodeData> setTreeLeafId = new CopyOnWriteArraySet<>();
    private CopyOnWriteArraySet<NodeData> setTreeFolderId = new CopyOnWriteArraySet<>();
    

    private long id;
    private String text="";
    private String imageFileName;
    /**
     * When non-empty, this overrides every other choice made by getImageFileName.
     */
    private String compositeImageFileName;

    /**
     * Holds the parent reference; getParent resolves it through db, so it depends on db being set.
     */
    private TreeNodeParent parent;

    static final long serialVersionUID = 2767487220473866015L;
    
    
    /**
     * Adding to the base inside the constructor means that building a folder always creates a
     * stored object.
     */
    public TreeFolderBasic(DataBase db, String text) {
        this.db = db;        
        this.text = text;
        parent = new TreeNodeParent();
        db.addObject(this);        
    }
                
    @Override
    public String getImageFileName() {
        String imageFile = "";
        if (imageFileName != null) {
            // A stored stock folder icon is cleared to null for good, so the icon follows the
            // current child count; a custom icon is kept. Only the file name part is compared, so
            // its directory does not matter.
            String iconName = Paths.get(imageFileName).getFileName().toString();
            if (iconName.equals("folder_empty.png")||
                iconName.equals("folder_full.png") || 
                iconName.equals("folder.png") ) {
                imageFileName = null;
            }
        }
        if (imageFileName == null) {
            // Example: with no leaves and no folders the result is img/icons/folder_empty.png,
            // joined with the platform separator; with one child of either kind it is
            // folder_full.png.
            if (setTreeLeafId.size() <= 0 && setTreeFolderId.size() <= 0) {
                imageFile = Paths.get("img", "icons", "folder_empty.png").toString();
            }
            else {
                imageFile = Paths.get("img", "icons", "folder_full.png").toString();
            }
        }
        else {
            imageFile = imageFileName;
        }
        
        // An empty composite string counts as unset.
        if (compositeImageFileName != null && compositeImageFileName.equals("") == false) {
            imageFile = compositeImageFileName;
        }
        return imageFile;
    }

    @Override
    public void setImageFileName(String imageFileName) {
        this.imageFileName = imageFileName;
    }
    
    /**
     * Returns the raw field, without the stock-icon reset or the composite override of
     * getImageFileName.
     */
    public String getOriginalImage() {
        return imageFileName;
    }
    
    public void setCompositeImage(String compositeImageFileName){
       this.compositeImageFileName = compositeImageFileName;
    }
    

 
    /**
     * Key for one child: equality and hash use both id and class name, so two children with the
     * same id but different classes are kept apart.
     */
    private class NodeData implements Serializable {

        public long id;
        public String className;
        public static final long serialVersionUID = 1L;

        public NodeData(long id, String className) {
            this.id = id;
            this.className = className;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == null) {
                return false;
            }
            if (getClass() != obj.getClass()) {
                return false;
            }
            final NodeData other = (NodeData) obj;
            if (this.id != other.id) {
                return false;
            }
            if (!Objects.equals(this.className, other.className)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int hash = 7;
            hash = 73 * hash + (int) (this.id ^ (this.id >>> 32));
            hash = 73 * hash + Objects.hashCode(this.className);
            return hash;
        }

    }
    

   
    
    @Override
    public TreeFolder getParent() {
        return parent.getParent(db);
    }
    
    @Override
    public void setParent(TreeFolder fol) {
        parent.setParent(fol);
    }
    
    @Override
    public String getName() { 
        return text; 
    }
    
    @Override
    public void setName(String name) {
        // Persists at once; getName and getText both read this same field.
        this.text = name;
        db.updateObject(this);
    }
    
  @Override  
    public String getText() {
        return text;
    }

   
   public void setText(String text) {
        this.text = text;
        db.updateObject(this);
    }

    
    
    @Override
    public synchronized Set<TreeFolder> getSetTreeFolder() {
         // Each child is loaded from db by class name and id, then sorted by text ignoring case,
         // and the LinkedHashSet keeps that order. A new set is built on each call, so changing it
         // leaves the folder as it was.
         ArrayList<TreeFolder> setTreeFolder = new ArrayList<>();   
        Iterator<NodeData> i = setTreeFolderId.iterator();
        while(i.hasNext()) {
            NodeData nd = i.next();                        
            setTreeFolder.add((TreeFolder)db.getObject(nd.className,  nd.id));                        
        }
        Collections.sort(setTreeFolder, new Comparator<TreeFolder>() { 
            @Override
            public int compare(TreeFolder o1, TreeFolder o2) {
                // Example: texts beta, Alpha and alpha2 come out as Alpha, alpha2, beta.
                return o1.getText().compareToIgnoreCase(o2.getText());                                                
            }

            
        });
        Set<TreeFolder> list = new LinkedHashSet<>();
        list.addAll(setTreeFolder);
        return list;
    }


    @Override
    public void removeAll() {
        // Only the references are cleared; the child objects stay in the base.
        setTreeFolderId.clear();
        setTreeLeafId.clear();
        db.updateObject(this);
    }
    
        @Override
    public void removeAllFolders() {
        setTreeFolderId.clear();
        db.updateObject(this);
    }
    
    
        @Override
    public void removeAllLeaves() {
        setTreeLeafId.clear();
        db.updateObject(this);
    }
    
    

    @Override
    public synchronized void addTreeFolder(TreeFolder treeFolder) {
        // Renames the folder first if a sibling already uses its name, so the written child
        // carries the corrected name.
        correctNodeName(treeFolder);
        treeFolder.setParent(this);
        // The folder must implement KnowsId; its id and runtime class name form the stored
        // reference.
        setTreeFolderId.add (new NodeData(((KnowsId)treeFolder).getId(), treeFolder.getClass().getName()));        
        db.updateObject(this);
        // The child is written as well, so its new parent and any new name are stored.
        db.updateObject((KnowsId)treeFolder);
    }

    @Override
    public synchronized void removeTreeFolder(TreeFolder treeFolder) {
         // Matches by id and class name only, and does not delete the folder object from the base.
         setTreeFolderId.remove (new NodeData(((KnowsId)treeFolder).getId(), treeFolder.getClass().getName()));
        db.updateObject(this);
    }

    
 
    @Override
    public synchronized Set<TreeLeaf> getSetTreeLeaf() {
        // Each stored leaf is cast to TreeLeafBasic, so it must be that type or a subclass; the
        // list is then sorted by the leaves' own Comparable order.
        ArrayList<TreeLeafBasic> setTreeLeaf = new ArrayList<>();   
        Iterator<NodeData> i = setTreeLeafId.iterator();
        while(i.hasNext()) {
            NodeData nd = i.next();                        
            setTreeLeaf.add((TreeLeafBasic)db.getObject(nd.className,  nd.id));                        
        }
        Collections.sort(setTreeLeaf); 
        
        Set<TreeLeaf> list = new LinkedHashSet<>();
        list.addAll(setTreeLeaf);
        return list; 
    }
    
    /**
     * With false, the leaf keeps its name even when a sibling shares it; with true, the call is
     * the same as addTreeLeaf(treeLeaf).
     */
    public synchronized boolean addTreeLeaf(TreeLeaf treeLeaf, boolean isCorrectNameEnable) {
        if (isCorrectNameEnable) {
            return addTreeLeaf( treeLeaf); 
        }
        else {
            treeLeaf.setParent (this);

            if (!setTreeLeafId.add(new NodeData(((KnowsId) treeLeaf).getId(), treeLeaf.getClass().getName()))) {
                return false;
            }
            // Returns true only when the reference is new and both the folder and the leaf were
            // written.
            if (db.updateObject(this)) {
                return db.updateObject((KnowsId) treeLeaf);
            } else {
                return false;
            }
        }
    }
    
    @Override
    public synchronized boolean addTreeLeaf(TreeLeaf treeLeaf) {             
        // A leaf that is already a child is neither renamed nor written again.
        if (setTreeLeafId.contains(new NodeData(((KnowsId) treeLeaf).getId(), treeLeaf.getClass().getName()))) {
            return false;
        }
        // Maps each current leaf to its text, so the new name can be tested against them.
        Map<TreeLeaf, String> m = new HashMap<>();
        for(TreeLeaf tl : getSetTreeLeaf()) {        
          m.put(tl, tl.getText());
        }
        String duplicateName = "";
        String name = treeLeaf.getName();
        Iterator<TreeLeaf> it = m.keySet().iterator();
        while(it.hasNext()) {
            if (name.equals(m.get(it.next()))) {
                duplicateName = name;
            }
        }
        // On a clash, the suffix is one more than the largest number found in a trailing (n) of
        // any sibling leaf text, not only of those with the same base name. Example: siblings Map,
        // Map(2) and Road(5) with a new leaf Map give Map(6); with only Map present the result is
        // Map(1).
        if (duplicateName.equals("") == false) {
            int maxNumber = 0;
             it = m.keySet().iterator();
            while(it.hasNext()) {
                // The pattern only matches parentheses at the end of the trimmed text; content
                // that is not an integer is skipped by the empty catch.
                Pattern pattern = Pattern.compile("\\((.*?)\\)$");
                Matcher matcher = pattern.matcher(m.get(it.next()).trim());


                while(matcher.find()) {
                    String s = matcher.group();
                    s = s.replaceAll("\\(", "");
                    s = s.replaceAll("\\)", "");
                    try {
                    if (Integer.parseInt(s) > maxNumber) {
                        maxNumber = Integer.parseInt(s.trim());
                    }
                    }
                    catch (Exception ex) {
                        
                    }
                }       
            }
             name += "("+(maxNumber + 1)+")";
             
            // The rename happens before linking, so the later db.updateObject of the leaf stores
            // the new name.
            treeLeaf.setName(name);
        }


        treeLeaf.setParent (this);

        if (!setTreeLeafId.add(new NodeData(((KnowsId) treeLeaf).getId(), treeLeaf.getClass().getName()))) {
            return false;
        }
        // The folder is written first. If that write fails, the leaf is not written and false is
        // returned, yet the reference added just before stays in the in-memory set.
        if (db.updateObject(this)) {
            return db.updateObject((KnowsId) treeLeaf);
        } else {
            return false;
        }

    }

    @Override
    public synchronized void removeTreeLeaf(TreeLeaf treeLeaf) {
        setTreeLeafId.remove (new NodeData(((KnowsId)treeLeaf).getId(), treeLeaf.getClass().getName()));
        db.updateObject(this);
    }
    
    @Override
    public long getId() {
        return id;
    }
    
    public void setId(long id) {
        this.id = id;
    }
    
    @Override
    public String toString() {
        return this.getText();
    }
    
    public DataBase getDataBase() {
        return db;
    }
    
    public void setDataBase(DataBase db) {
        this.db = db;
    }

    @Override
    public Object clone() {
        // The new folder registers itself in the base, then fillClone adds copies of every child,
        // so a clone stores new objects for the whole subtree. The icon fields and the root flag
        // are not copied.
        TreeFolder clone =  new TreeFolderBasic(db, text);
        fillClone(clone);
        return clone;
    }
}
