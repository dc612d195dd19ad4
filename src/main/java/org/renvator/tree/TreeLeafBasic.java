/*
 * Stored leaf: it registers itself with db.addObject when built and keeps its parent as a
 * TreeNodeParent that is resolved through the leaf's base. Cloning loads the linked object from
 * the base and renames it with a localized copy suffix that no stored object of its class has. It
 * then adds the object to the base again and wraps it in a new leaf.
 */
package org.renvator.tree;

import java.io.Serializable;
import java.util.ResourceBundle;

import org.jssdb.core.proxy.KnowsId;
import org.uui.db.DataBase;
import org.uui.db.KnowsDB;

    public class TreeLeafBasic extends TreeLeafVirtual implements TreeLeaf, Serializable, KnowsId, KnowsDB, Comparable, Cloneable{
       
        private TreeLinkContainer cont;
        private long id;          
        private TreeNodeParent parent = new TreeNodeParent();

        static final long serialVersionUID = 679114683555024749L;
        
        public TreeLeafBasic(DataBase db, TreeLinkContainer cont) {
            super(db, cont);
            db.addObject(this);            
        }
        
        @Override
        public TreeFolder getParent() {
            return parent.getParent(getDataBase());
        }
        
        @Override
        public void setParent(TreeFolder fol) {
            parent.setParent(fol);            
        }
        
        @Override
        public long getId() {
            return id;
        }
        
        public void setId(long id) {
            this.id = id;
        }
        
        @Override
         public DataBase getDataBase() {                    
            return super.getDataBase();
        }
        
        @Override
         public void setDataBase(DataBase db) {                    
            super.setDataBase(db);
        }
        
        @Override
        public String toString() {
            return this.getText();
        }
        
       /**
        * Example, if the bundle's copy entry reads copy: Report becomes Report copy. If an object
        * of the same class already has that name, the text is cut just after the copy word, and
        * the suffixes 2, 3 and so on are tried until getObject finds no match, giving for example
        * Report copy 2. The loop has no upper bound.
        */
       private String getCopyName() {
           String copyWord =ResourceBundle.getBundle("Translation").getString("copy");
           DataBase db = this.getDataBase();
           ExplorerItem ei = (ExplorerItem)this.getObject();
           
           String name = ei.getName();
           if (name.contains(copyWord)== false) {
               name += " "+ copyWord;
           }
        
           if(db.getObject(ei.getClass().getName(), "getName", name)!= null) {
               // Cutting at the first copy word drops any old number, so Report copy 3 starts
               // again at Report copy 2.
               name = name.substring(0, name.indexOf(copyWord) + copyWord.length());
               int namei = 1;
               while(true) {
                    namei++;
                    String newName = name + " "+ namei;

                   if (db.getObject(ei.getClass().getName(), "getName", newName) == null) {
                       name = newName;
                       break;
                   }
               }
           }
           return name;
       }
       
        @Override
         public Object clone(){            
            // The linked object is fetched by the container's class name and id, renamed, added
            // with addObject, and the new leaf links to it.
            TreeLinkContainer container = this.getContainer();
            DataBase db = this.getDataBase();
            KnowsId obj = (KnowsId)db.getObject(container.getClassName(), container.getId());
            
            
            
            ((ExplorerItem)obj).setName(this.getCopyName());
            db.addObject(obj);
            
            return new TreeLeafBasic(this.getDataBase(),new TreeLinkContainer(obj));
        }
    }
