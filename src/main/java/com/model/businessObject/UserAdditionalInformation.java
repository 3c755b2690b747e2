/*
 * Plain holder for a user's registration platform, app version and language, with getters and
 * setters and no checks on any value.
 */
package com.model.businessObject;

import com.model.enums.UserDeviceType;

/**
 * Additional information about a user, stored as JSON text through
 * UserAdditionalInformationConverter.
 */
public class UserAdditionalInformation {

    /**
     * Has no equals or hashCode, so a round trip through JSON has to be checked field by field, as
     * the converter test does.
     */
    private UserDeviceType registrationPlatform;

    private String appVersion;

    private String language;

    public UserDeviceType getRegistrationPlatform() {
        return registrationPlatform;
    }

    public void setRegistrationPlatform(UserDeviceType registrationPlatform) {
        this.registrationPlatform = registrationPlatform;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }
}
