/*
 * Contract for storing core and debugger descriptors and looking them up by id, and for holding a
 * list of hardware reservation descriptors. Each kind is added and removed on its own.
 */
package com.ralvelor.s32ds.cle.runtime.hardware.reservation.registry;

import java.util.Collection;
import java.util.List;

public interface HardwareReservationRegistry {

	Collection<HardwareReservationCoreDescriptor> getHardwareReservationCoreDescriptors();

	/**
	 * Looks up by the value getId() returns; the shown implementation returns null for an unknown
	 * id.
	 */
	HardwareReservationCoreDescriptor getHardwareReservationCoreDescriptor(String hardwareReservationCoreDescriptorId);

	void addHardwareReservationCoreDescriptor(HardwareReservationCoreDescriptor descriptor);

	/**
	 * In the shown implementation, removal matches on the descriptor's id, not on the object
	 * itself.
	 */
	void removeHardwareReservationCoreDescriptor(HardwareReservationCoreDescriptor descriptor);

	Collection<HardwareReservationDebbugerDescriptor> getHardwareReservationDebbugerDescriptors();

	HardwareReservationDebbugerDescriptor getHardwareReservationDebbugerDescriptor(
	    String hardwareReservationDebbugerDescriptorId);

	void addHardwareReservationDebbugerDescriptor(HardwareReservationDebbugerDescriptor descriptor);

	void removeHardwareReservationDebbugerDescriptor(HardwareReservationDebbugerDescriptor descriptor);


  void addHardwareReservationDescriptor(HardwareReservationDescriptor descriptor);

  void removeHardwareReservationDescriptor(HardwareReservationDescriptor descriptor);

  /**
   * In the shown implementation, this returns the live list, not a copy.
   */
  List<HardwareReservationDescriptor> getHardwareReservationDescriptor();

}
