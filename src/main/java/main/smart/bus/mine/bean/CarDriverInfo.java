/*
 * A serializable holder for the line code, licence number and driver name, read and written only
 * through its getters and setters; every field is null until set. Being Serializable, it can be
 * put into an Intent extra or a Bundle.
 */
package main.smart.bus.mine.bean;

import java.io.Serializable;

/** The bus line, licence plate and driver of a driver-service comment. */
public class CarDriverInfo implements Serializable {
    private String lineCode;
    private String licenseNumber;
    private String driverName;

    public String getLineCode() {
        return lineCode;
    }

    public void setLineCode(String lineCode) {
        this.lineCode = lineCode;
    }

    public String getLicenseNumber() {
        return licenseNumber;
    }

    public void setLicenseNumber(String licenseNumber) {
        this.licenseNumber = licenseNumber;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }
}
