/*
 * Describes one hardware reservation by type, device, device core, core, build object and
 * operating system family.
 */
package com.ralvelor.s32ds.cle.runtime.hardware.reservation.registry;

import com.freescale.s32ds.cdt.core.OSFamily;

public interface HardwareReservationDescriptor {

  public String getType();

  public String getDevice();

  public String getDeviceCore();

  public String getCore();

  public String getBuildObject();

  public OSFamily getOperatingSystem();
}
