/*
 * Boots an embedded Felix, installs the built classes plus the org.* jars found in target/bundles,
 * and starts them all. It then checks that exactly one registry service appears, that it is a
 * HardwareReservationImplementation, and that another bundle receives the same object.
 */
package com.ralvelor.s32ds.cle.runtime.hardware.reservation.internal.registry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.ralvelor.s32ds.cle.runtime.hardware.reservation.registry.HardwareReservationRegistry;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.felix.framework.Felix;
import org.junit.Test;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.Constants;
import org.osgi.framework.ServiceReference;
import org.osgi.util.tracker.ServiceTracker;

/**
 * Starts the bundle with SCR in Felix, as the host does, and looks at the service it registers.
 */
public class RegistrationTest {

  @Test
  public void registersOneSharedRegistry() throws Exception {
    // Cleaning the storage on first init stops bundles cached by an earlier run from being reused.
    Felix felix = new Felix(Map.of(Constants.FRAMEWORK_STORAGE, "target/felix-test-cache",
        Constants.FRAMEWORK_STORAGE_CLEAN, Constants.FRAMEWORK_STORAGE_CLEAN_ONFIRSTINIT));
    felix.start();
    try {
      BundleContext context = felix.getBundleContext();
      List<Bundle> bundles = new ArrayList<>();
      // The reference: URL makes Felix use the directory in place instead of copying it; this
      // bundle sits at index 0.
      bundles.add(context.installBundle("reference:" + new File("target/classes").toURI()));
      // target/bundles must exist, or listFiles returns null and the loop throws.
      for (File file : new File("target/bundles").listFiles()) {
        if (file.getName().startsWith("org.") && !file.getName().contains("gogo")) {
          bundles.add(context.installBundle(file.toURI().toString()));
        }
      }
      // Everything is installed before anything starts, so the bundles resolve against each other.
      for (Bundle bundle : bundles) {
        bundle.start();
      }
      ServiceTracker<Object, Object> tracker =
          new ServiceTracker<>(context, HardwareReservationRegistry.class.getName(), null);
      tracker.open(true);
      // Waits up to 10 seconds; if no service appears it returns null and the getClass call below
      // throws.
      Object registry = tracker.waitForService(10000);
      ServiceReference<?>[] references = tracker.getServiceReferences();
      assertEquals(1, references.length);
      assertEquals(HardwareReservationImplementation.class.getName(), registry.getClass().getName());
      // Getting the service through another bundle's context and receiving the same object shows
      // one instance is shared, not one per bundle.
      assertSame(registry, bundles.get(1).getBundleContext().getService(references[0]));
    } finally {
      felix.stop();
      felix.waitForStop(10000);
    }
  }
}
