/*
 * Keeps three in-memory registries of hardware reservation data. Core and debugger descriptors are
 * stored in hash maps keyed by their getId() value, while reservation descriptors are kept in a
 * list in insertion order. Callers add and remove entries and read them back. The getters return
 * the live backing collections, not copies, so later add and remove calls show through them.
 */
package com.ralvelor.s32ds.cle.runtime.hardware.reservation.internal.registry;

import com.ralvelor.s32ds.cle.runtime.hardware.reservation.registry.HardwareReservationCoreDescriptor;
import com.ralvelor.s32ds.cle.runtime.hardware.reservation.registry.HardwareReservationDebbugerDescriptor;
import com.ralvelor.s32ds.cle.runtime.hardware.reservation.registry.HardwareReservationDescriptor;
import com.ralvelor.s32ds.cle.runtime.hardware.reservation.registry.HardwareReservationRegistry;
import com.ralvelor.s32ds.ext.rcp.registry.BaseRegistry;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.osgi.service.component.annotations.Component;

/**
 * Declarative Services annotation that makes this class an OSGi component, so the runtime creates
 * it and can publish it as a service.
 */
@Component
public class HardwareReservationImplementation extends BaseRegistry implements HardwareReservationRegistry {

  /**
   * Keyed by descriptor id, so adding a second descriptor with the same id replaces the first and
   * each id holds at most one entry.
   */
  private final Map<String, HardwareReservationCoreDescriptor> coreDescriptorId2coreDescriptor = new HashMap<>();
  private final Map<String, HardwareReservationDebbugerDescriptor> debuggerDescriptorId2DebuggerDescriptor = new HashMap<>();
  /**
   * Unlike the maps, this list keeps insertion order and can hold the same descriptor more than
   * once.
   */
  private final List<HardwareReservationDescriptor> hardwareReservation = new ArrayList<>();

  @Override
  public Collection<HardwareReservationCoreDescriptor> getHardwareReservationCoreDescriptors() {
    // Live view of the map values: later adds and removes show through it, and its order follows
    // the hash map, not insertion.
    return coreDescriptorId2coreDescriptor.values();
  }

  @Override
  public HardwareReservationCoreDescriptor getHardwareReservationCoreDescriptor(
      String hardwareReservationCoreDescriptorId) {
    // Returns null when no descriptor is stored under the id.
    return coreDescriptorId2coreDescriptor.get(hardwareReservationCoreDescriptorId);
  }

  @Override
  public void addHardwareReservationCoreDescriptor(HardwareReservationCoreDescriptor descriptor) {
    coreDescriptorId2coreDescriptor.put(descriptor.getId(), descriptor);
  }

  @Override
  public void removeHardwareReservationCoreDescriptor(HardwareReservationCoreDescriptor descriptor) {
    // Removes by id only, so whichever descriptor currently holds that id is dropped, even if it
    // is a different object.
    coreDescriptorId2coreDescriptor.remove(descriptor.getId());
  }

  @Override
  public Collection<HardwareReservationDebbugerDescriptor> getHardwareReservationDebbugerDescriptors() {
    return debuggerDescriptorId2DebuggerDescriptor.values();
  }

  @Override
  public HardwareReservationDebbugerDescriptor getHardwareReservationDebbugerDescriptor(
      String hardwareReservationDebbugerDescriptorId) {
    return debuggerDescriptorId2DebuggerDescriptor.get(hardwareReservationDebbugerDescriptorId);
  }

  @Override
  public void addHardwareReservationDebbugerDescriptor(HardwareReservationDebbugerDescriptor descriptor) {
    debuggerDescriptorId2DebuggerDescriptor.put(descriptor.getId(), descriptor);
  }

  @Override
  public void removeHardwareReservationDebbugerDescriptor(HardwareReservationDebbugerDescriptor descriptor) {
    debuggerDescriptorId2DebuggerDescriptor.remove(descriptor.getId());
  }

  public List<HardwareReservationDescriptor> getHardwareReservation() {
    return hardwareReservation;
  }

  @Override
  public void addHardwareReservationDescriptor(HardwareReservationDescriptor descriptor) {
    hardwareReservation.add(descriptor);
  }

  @Override
  public void removeHardwareReservationDescriptor(HardwareReservationDescriptor descriptor) {
    // Removes only the first element equal to the argument, so an earlier duplicate add leaves a
    // copy behind.
    hardwareReservation.remove(descriptor);
  }

  @Override
  public List<HardwareReservationDescriptor> getHardwareReservationDescriptor() {
    // Same list object as getHardwareReservation, so callers can read and change the registry
    // contents directly.
    return hardwareReservation;
  }

}
