/*
 * Replaces each named Firebase component with one whose factory opens an Android trace section
 * labelled with its name, calls the original factory and closes the section. Unnamed components
 * pass through unchanged, and order is kept.
 */
package app.tracing;

import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentRegistrarProcessor;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps the factories of named components so that the creation of those components is traced.
 */
public class TracingComponentRegistrar implements ComponentRegistrarProcessor {
  private static Object traceComponent(String traceLabel, Component<?> component, ComponentContainer container) {
    // The finally block closes the section even if create throws, keeping begin and end paired.
    try {
      TraceSections.beginTrace(traceLabel);
      return component.getFactory().create(container);
    } finally {
      TraceSections.endTrace();
    }
  }

  @Override
  public List<Component<?>> processRegistrar(ComponentRegistrar r) {
    List<Component<?>> traceableComponents = new ArrayList<>();
    for (Component<?> component : r.getComponents()) {
      String traceLabel = component.getName();
      // Don't wrap unnamed components.
      if (traceLabel != null) {
        // A separate variable is captured so the lambda keeps the original factory, not the
        // reassigned component.
        Component originalComponent = component;
        component = originalComponent.withFactory((c) -> traceComponent(traceLabel, originalComponent, c));
      }
      traceableComponents.add(component);
    }
    return traceableComponents;
  }
}
