/*
 * Stand-in for the object base, which can't be had: a small working in-memory replacement that
 * holds only the members this library calls. Each object is kept as its serialized bytes under its
 * class name and id, so every read returns a fresh copy.
 */
package org.uui.db;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.jssdb.core.proxy.KnowsId;
import org.uui.db.event.DataBaseEvent;
import org.uui.db.event.DataBaseEventAdapter;

public class DataBase {

    private final Map<String, TreeMap<Long, byte[]>> store = new HashMap<>();
    private final CopyOnWriteArrayList<DataBaseEventAdapter> listeners = new CopyOnWriteArrayList<>();
    private long lastId = 0;

    public DataBase() {
    }

    /**
     * Stores the object under a new id, which it is given through its setId(long) where it has
     * one.
     *
     * @return the new id, or -1 when the object can't be stored
     */
    public synchronized long addObject(Object obj) {
        if (!(obj instanceof Serializable)) {
            return -1;
        }
        long id = ++lastId;
        try {
            obj.getClass().getMethod("setId", long.class).invoke(obj, id);
        } catch (NoSuchMethodException e) {
            // an object without setId is stored all the same
        } catch (ReflectiveOperationException e) {
            return -1;
        }
        byte[] bytes = toBytes(obj);
        if (bytes == null) {
            return -1;
        }
        store.computeIfAbsent(obj.getClass().getName(), k -> new TreeMap<>()).put(id, bytes);
        return id;
    }

    /**
     * @return a fresh copy of the object, or null when nothing is stored there
     */
    public synchronized Object getObject(String className, long id) {
        TreeMap<Long, byte[]> objects = className == null ? null : store.get(className);
        if (objects == null || !objects.containsKey(id)) {
            return null;
        }
        return fromBytes(objects.get(id));
    }

    /**
     * @return the first object of the class whose no-argument method returns a value equal to
     * value, or null
     */
    public synchronized Object getObject(String className, String methodName, Object value) {
        for (Object obj : getObjects(className)) {
            try {
                Method method = obj.getClass().getMethod(methodName);
                if (Objects.equals(method.invoke(obj), value)) {
                    return obj;
                }
            } catch (ReflectiveOperationException e) {
                return null;
            }
        }
        return null;
    }

    public boolean updateObject(Object obj) {
        if (!(obj instanceof KnowsId)) {
            return false;
        }
        return updateObject(((KnowsId) obj).getId(), obj);
    }

    /**
     * Replaces the stored copy of the object's class under that id and tells the listeners.
     *
     * @return false when nothing of that class is stored under the id
     */
    public boolean updateObject(long id, Object obj) {
        String className = obj.getClass().getName();
        synchronized (this) {
            TreeMap<Long, byte[]> objects = store.get(className);
            byte[] bytes = toBytes(obj);
            if (objects == null || !objects.containsKey(id) || bytes == null) {
                return false;
            }
            objects.put(id, bytes);
        }
        DataBaseEvent evt = new DataBaseEvent(className, id);
        for (DataBaseEventAdapter listener : listeners) {
            listener.objectModifyed(evt);
        }
        return true;
    }

    /**
     * @return copies of all objects of the class, in id order
     */
    public synchronized Map<Long, Object> getAllObjects(String className) {
        Map<Long, Object> result = new LinkedHashMap<>();
        TreeMap<Long, byte[]> objects = store.get(className);
        if (objects != null) {
            for (Map.Entry<Long, byte[]> e : objects.entrySet()) {
                result.put(e.getKey(), fromBytes(e.getValue()));
            }
        }
        return result;
    }

    public ArrayList<Object> getObjects(String className) {
        return new ArrayList<>(getAllObjects(className).values());
    }

    public void addDataBaseEventListener(DataBaseEventAdapter listener) {
        listeners.add(listener);
    }

    private static byte[] toBytes(Object obj) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(obj);
        } catch (IOException e) {
            return null;
        }
        return bytes.toByteArray();
    }

    private Object fromBytes(byte[] bytes) {
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes))) {
            Object obj = in.readObject();
            if (obj instanceof KnowsDB) {
                ((KnowsDB) obj).setDataBase(this);
            }
            return obj;
        } catch (IOException | ClassNotFoundException e) {
            throw new IllegalStateException("stored object can't be read", e);
        }
    }
}
