/*
 * Debugger descriptor whose getId() value keys it in the registry.
 */
package com.ralvelor.s32ds.cle.runtime.hardware.reservation.registry;

public interface HardwareReservationDebbugerDescriptor {

  String getId();
}
