/*
 * Checks HardwareReservationImplementation directly, with no framework around it. Core and
 * debugger descriptors are looked up by the string their lambda returns, and a later descriptor
 * with the same string replaces the earlier one. Reservation descriptors are kept as an ordered
 * list that allows repeats, and the getter hands out that list itself.
 */
package com.ralvelor.s32ds.cle.runtime.hardware.reservation.internal.registry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.freescale.s32ds.cdt.core.OSFamily;
import com.ralvelor.s32ds.cle.runtime.hardware.reservation.registry.HardwareReservationCoreDescriptor;
import com.ralvelor.s32ds.cle.runtime.hardware.reservation.registry.HardwareReservationDebbugerDescriptor;
import com.ralvelor.s32ds.cle.runtime.hardware.reservation.registry.HardwareReservationDescriptor;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;

public class HardwareReservationImplementationTest {

  /**
   * JUnit 4 builds a new test instance for each test method, so every test starts with an empty
   * registry.
   */
  private final HardwareReservationImplementation registry = new HardwareReservationImplementation();

  @Test
  public void coreDescriptorsAreAddedFoundListedAndRemoved() {
    // The single-method interface lets a lambda stand in; the string it returns is the key, as the
    // lookups by "a" and "b" show.
    HardwareReservationCoreDescriptor a = () -> "a";
    HardwareReservationCoreDescriptor b = () -> "b";
    registry.addHardwareReservationCoreDescriptor(a);
    registry.addHardwareReservationCoreDescriptor(b);
    assertSame(a, registry.getHardwareReservationCoreDescriptor("a"));
    assertSame(b, registry.getHardwareReservationCoreDescriptor("b"));
    // An id that was never added gives null rather than an exception.
    assertNull(registry.getHardwareReservationCoreDescriptor("c"));
    // Copying into a HashSet makes the check ignore the order and collection type the registry
    // returns.
    assertEquals(Set.of(a, b), new HashSet<>(registry.getHardwareReservationCoreDescriptors()));
    registry.removeHardwareReservationCoreDescriptor(a);
    assertNull(registry.getHardwareReservationCoreDescriptor("a"));
  }

  @Test
  public void coreDescriptorsAreKeptOnePerId() {
    HardwareReservationCoreDescriptor first = () -> "a";
    // A different object that returns the same id as first.
    HardwareReservationCoreDescriptor second = () -> "a";
    registry.addHardwareReservationCoreDescriptor(first);
    registry.addHardwareReservationCoreDescriptor(second);
    // The second add under "a" replaces the first, so only one entry remains.
    assertSame(second, registry.getHardwareReservationCoreDescriptor("a"));
    assertEquals(1, registry.getHardwareReservationCoreDescriptors().size());
    // Removal goes by id, not identity: a fresh lambda returning "a" still removes the stored
    // descriptor.
    registry.removeHardwareReservationCoreDescriptor(() -> "a");
    assertTrue(registry.getHardwareReservationCoreDescriptors().isEmpty());
  }

  @Test
  public void debuggerDescriptorsAreAddedFoundListedAndRemoved() {
    HardwareReservationDebbugerDescriptor a = () -> "a";
    HardwareReservationDebbugerDescriptor b = () -> "b";
    registry.addHardwareReservationDebbugerDescriptor(a);
    registry.addHardwareReservationDebbugerDescriptor(b);
    assertSame(a, registry.getHardwareReservationDebbugerDescriptor("a"));
    assertSame(b, registry.getHardwareReservationDebbugerDescriptor("b"));
    assertNull(registry.getHardwareReservationDebbugerDescriptor("c"));
    assertEquals(Set.of(a, b), new HashSet<>(registry.getHardwareReservationDebbugerDescriptors()));
    registry.removeHardwareReservationDebbugerDescriptor(a);
    assertNull(registry.getHardwareReservationDebbugerDescriptor("a"));
  }

  @Test
  public void reservationDescriptorsKeepOrderAndRepeats() {
    // The two anonymous objects do not override equals, so the list compares them by identity.
    HardwareReservationDescriptor a = reservation();
    HardwareReservationDescriptor b = reservation();
    List<HardwareReservationDescriptor> added = Arrays.asList(a, b, a, b);
    added.forEach(registry::addHardwareReservationDescriptor);
    // List equality checks both the order of adds and that the repeated a and b are kept.
    assertEquals(added, registry.getHardwareReservationDescriptor());
    // Only the first occurrence of a is removed, so a, b, a, b becomes b, a, b.
    registry.removeHardwareReservationDescriptor(a);
    assertEquals(Arrays.asList(b, a, b), registry.getHardwareReservationDescriptor());
    assertSame(registry.getHardwareReservation(), registry.getHardwareReservationDescriptor());
    // The returned list is the registry's own storage: clearing it empties what the other getter
    // sees.
    registry.getHardwareReservationDescriptor().clear();
    assertTrue(registry.getHardwareReservation().isEmpty());
  }

  /**
   * Every getter returns null; the tests only need distinct objects.
   */
  private static HardwareReservationDescriptor reservation() {
    return new HardwareReservationDescriptor() {
      public String getType() { return null; }
      public String getDevice() { return null; }
      public String getDeviceCore() { return null; }
      public String getCore() { return null; }
      public String getBuildObject() { return null; }
      public OSFamily getOperatingSystem() { return null; }
    };
  }
}
