package app.tracing;

import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.f_2;
import com.google.firebase.components.g_2;
import com.google.firebase.components.l_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps the factories of named components so that the creation of those components is traced.
 */
public class TracingComponentRegistrar implements l_2 {
  /**
   * endTrace sits in finally so the section closes even when the factory throws; Android trace
   * sections must pair on one thread.
   */
  private static Object traceComponent(String traceLabel, f_2<?> component, g_2 container) {
    try {
      TraceSections.beginTrace(traceLabel);
      return component.g().a(container);
    } finally {
      TraceSections.endTrace();
    }
  }

  @Override
  public List<f_2<?>> a(ComponentRegistrar r) {
    List<f_2<?>> traceableComponents = new ArrayList<>();
    for (f_2<?> component : r.getComponents()) {
      String traceLabel = component.h();
      // Don't wrap unnamed components.
      if (traceLabel != null) {
        // A final copy is captured because the lambda cannot capture the reassigned loop variable.
        var originalComponent = component;
        component = originalComponent.v((c) -> traceComponent(traceLabel, originalComponent, c));
      }
      traceableComponents.add(component);
    }
    return traceableComponents;
  }
}
