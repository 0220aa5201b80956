/*
 * Stand-in for the JBoss Seam 2 component container and its REST integration, which no registry serves: the JAX-RS
 * application of the Seam components that are REST resources (the SAT REST resources). Seam finds its components by
 * scanning; here they are listed. Each component is created with its @In fields filled by the components they name
 * (by the field's name; a new instance for each) and its @Create methods run. JSON is Jackson 1,
 * whose annotations the resources' items carry, and a KnownException is answered by its mapper.
 */
package com.syratec.stub.seam;

import com.syratec.sat.rest.KnownExceptionMapper;
import com.syratec.sat.rest.domain.nases.DomainNasesRestCRUD;
import com.syratec.sat.rest.domain.retention.DomainRetentionRestCRUD;
import com.syratec.sat.rest.many2many.Many2ManyRestCRUD;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.ws.rs.Path;
import javax.ws.rs.core.Application;

import org.codehaus.jackson.jaxrs.JacksonJsonProvider;
import org.jboss.seam.annotations.Create;
import org.jboss.seam.annotations.In;
import org.jboss.seam.annotations.Name;

public class SeamRestApplication extends Application {

    private static final Class<?>[] COMPONENTS = {
            DomainNasesRestCRUD.class, DomainRetentionRestCRUD.class, Many2ManyRestCRUD.class};

    private final Map<String, Class<?>> components = new HashMap<>();
    private final Set<Object> singletons = new HashSet<>();

    public SeamRestApplication() {
        for (Class<?> component : COMPONENTS) {
            components.put(component.getAnnotation(Name.class).value(), component);
        }
        for (Class<?> component : COMPONENTS) {
            if (component.isAnnotationPresent(Path.class)) {
                singletons.add(create(component));
            }
        }
        singletons.add(new JacksonJsonProvider());
        singletons.add(new KnownExceptionMapper());
    }

    @Override
    public Set<Object> getSingletons() {
        return singletons;
    }

    private Object create(Class<?> component) {
        try {
            Object instance = component.getDeclaredConstructor().newInstance();
            for (Field field : component.getDeclaredFields()) {
                if (field.isAnnotationPresent(In.class)) {
                    String name = field.getName();
                    Class<?> injected = components.get(name);
                    if (injected == null) {
                        throw new IllegalStateException("No component " + name + " for " + component.getName());
                    }
                    field.setAccessible(true);
                    field.set(instance, create(injected));
                }
            }
            for (Method method : component.getMethods()) {
                if (method.isAnnotationPresent(Create.class)) {
                    method.invoke(instance);
                }
            }
            return instance;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create component " + component.getName(), e);
        }
    }
}
