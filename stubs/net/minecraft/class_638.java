// Stand-in for Minecraft's ClientWorld (class_638): the client's copy of a server world and its entities.
package net.minecraft;

public class class_638 extends class_1937 implements class_2602 {
    public class_638(class_3218 mirror) {
        super(mirror.method_27983(), null, mirror.blocks, true);
    }

    public void addEntity(class_1297 entity) {
        removeEntity(entity.method_5628());
        entities.add(entity);
    }

    public class_1297 getEntityById(int id) {
        for (class_1297 entity : entities) {
            if (entity.method_5628() == id) return entity;
        }
        return null;
    }

    public void removeEntity(int id) {
        class_1297 entity = getEntityById(id);
        if (entity != null) {
            entity.method_31472();
            entities.remove(entity);
        }
    }
}
