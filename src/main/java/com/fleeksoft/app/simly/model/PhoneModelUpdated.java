/*
 * Holds one phone's specification record as decoded from JSON by Gson. Each @SerializedName key
 * fills the field beneath it, and the getters and setters only read and write those same public
 * fields, so callers may use either route on one shared state. Nearly every value is kept as free
 * text; the id and the smartphone flag are Integer, and the sensors and the gallery are lists of
 * strings. No field is parsed, checked or normalised here, so callers read back exactly what the
 * JSON held. Implementing Serializable lets a whole instance pass through Java serialization.
 */
package com.fleeksoft.app.simly.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The class is final, so the mapping below is the complete set of keys it reads. Gson drops a JSON
 * key that is not listed here. A listed key that is absent from the JSON leaves its field at the
 * initializer value.
 */
public final class PhoneModelUpdated implements Serializable {
    /**
     * Starts at 0 rather than null, so a record whose JSON has no "id" key still reports 0 from
     * getPhoneId. It is boxed, so the setter or the public field can still set it to null.
     */
    @SerializedName("id")
    public Integer phoneId = 0;

    @SerializedName("brand")
    public String brand;

    /**
     * The JSON key is "model" while the Java name is phoneModel. Renaming the field leaves the
     * wire format alone, but changing the annotation string breaks decoding of existing payloads.
     */
    @SerializedName("model")
    public String phoneModel;

    /**
     * The "image" key lands here and "image_large" lands in imageLarge, so keep the two
     * annotations paired when editing either.
     */
    @SerializedName("image")
    public String imageSmall;

    @SerializedName("image_large")
    public String imageLarge;

    /**
     * A numeric flag rather than a boolean. It defaults to 0, is read through isSmartPhone() and
     * is written through setSmartPhone().
     */
    @SerializedName("is_smartphone")
    public Integer isSmartPhone = 0;

    @SerializedName("status")
    public String status;

    @SerializedName("dimension")
    public String dimension;

    @SerializedName("weight")
    public String weight;

    @SerializedName("sim")
    public String sim;

    @SerializedName("resolution")
    public String resolution;

    /**
     * Separate from displaySize, which holds the "display_size" key further down. Each key fills
     * only its own field, and neither falls back to the other.
     */
    @SerializedName("screen_size")
    public String screenSize;

    @SerializedName("display_color")
    public String displayColor;

    @SerializedName("display_extra")
    public String displayExtra;

    @SerializedName("os")
    public String os;

    @SerializedName("ui")
    public String ui;

    @SerializedName("chipset")
    public String chipset;

    @SerializedName("cpu")
    public String cpu;

    @SerializedName("gpu")
    public String gpu;

    /**
     * Holds the list Gson builds from the JSON array. An empty array yields an empty list, but a
     * missing key leaves the field null, so callers must null-check before iterating.
     */
    @SerializedName("sensors")
    public List<String> sensors;

    @SerializedName("memory")
    public String memory;

    @SerializedName("storage")
    public String storage;

    /**
     * Decoding relies only on the "image_gallery" key. The field and its accessors getImageGalary
     * and setImageGalary can be renamed without touching the JSON, but every caller of the
     * accessors must follow. Like sensors, it is null when the key is absent.
     */
    @SerializedName("image_gallery")
    public List<String> imageGalary;

    @SerializedName("ram")
    public String ram;

    @SerializedName("memory_card")
    public String memoryCard;

    @SerializedName("primary_camera")
    public String primaryCamera;

    @SerializedName("camera_features")
    public String cameraFeatures;

    @SerializedName("camera_flash")
    public String cameraFlash;

    @SerializedName("sec_camera_flash")
    public String secCameraFlash;

    @SerializedName("front_camera")
    public String frontCamera;

    @SerializedName("front_camera_detail")
    public String frontCameraDetail;

    @SerializedName("audio")
    public String audio;

    @SerializedName("fm")
    public String fmRadio;

    @SerializedName("torch")
    public String torch;

    @SerializedName("wlan")
    public String wlan;

    @SerializedName("bluetooth")
    public String bluetooth;

    @SerializedName("gps")
    public String gps;

    @SerializedName("infrared")
    public String infrared;

    @SerializedName("nfc")
    public String nfc;

    @SerializedName("usb")
    public String usb;

    @SerializedName("browser")
    public String browser;

    @SerializedName("band_3g")
    public String band3g;

    @SerializedName("band_4g")
    public String band4g;

    @SerializedName("band_5g")
    public String band5g;

    /**
     * Independent of the band3g, band4g and band5g fields above. Nothing here derives one from the
     * others, so each must be read on its own.
     */
    @SerializedName("band")
    public String band;

    @SerializedName("dual_sim")
    public String dualSim;

    @SerializedName("battery")
    public String battery;

    @SerializedName("battery_extra")
    public String batteryExtra;

    @SerializedName("battery_detail")
    public String batteryDetail;

    @SerializedName("battery_musicplay")
    public String batteryMusicPlay;

    @SerializedName("battery_talktime")
    public String batteryTalkTime;

    @SerializedName("battery_standby")
    public String batteryStandby;

    @SerializedName("colors")
    public String colors;

    @SerializedName("price")
    public String price;

    @SerializedName("expected_price")
    public String expectedPrice;

    @SerializedName("contacts_memory")
    public String contactsMemory;

    @SerializedName("sms_memory")
    public String smsMemory;

    @SerializedName("messaging")
    public String messaging;

    @SerializedName("games")
    public String games;

    @SerializedName("other_features")
    public String otherFeatures;

    @SerializedName("whats_new")
    public String whatsNew;

    @SerializedName("protection")
    public String protection;

    @SerializedName("processor_speed")
    public String processorSpeed;

    /**
     * The core count arrives as text like every other spec here, so "8" stays the string "8".
     * Numeric use needs parsing, and Integer.parseInt throws NumberFormatException on text such as
     * "Octa-core" or on null.
     */
    @SerializedName("processor_cores")
    public String processsorCores;

    /**
     * Each getter from here down returns its field as is, with no copying, default or null
     * substitution. A key missing from the JSON therefore comes back as null, except for the id
     * and the smartphone flag, which come back as 0.
     */
    public final String getAudio() {
        return this.audio;
    }

    public final String getBand() {
        return this.band;
    }

    public final String getBand3g() {
        return this.band3g;
    }

    public final String getBand4g() {
        return this.band4g;
    }

    public final String getBand5g() {
        return this.band5g;
    }

    public final String getBattery() {
        return this.battery;
    }

    public final String getBatteryDetail() {
        return this.batteryDetail;
    }

    public final String getBatteryExtra() {
        return this.batteryExtra;
    }

    public final String getBatteryMusicPlay() {
        return this.batteryMusicPlay;
    }

    public final String getBatteryStandby() {
        return this.batteryStandby;
    }

    public final String getBatteryTalkTime() {
        return this.batteryTalkTime;
    }

    public final String getBluetooth() {
        return this.bluetooth;
    }

    public final String getBrand() {
        return this.brand;
    }

    public final String getBrowser() {
        return this.browser;
    }

    /**
     * Reads the camera field, which is declared at the end of the class. Java lets a method use a
     * field declared later, so its position has no effect.
     */
    public final String getCamera() {
        return this.camera;
    }

    public final String getCameraFeatures() {
        return this.cameraFeatures;
    }

    public final String getCameraFlash() {
        return this.cameraFlash;
    }

    public final String getChipset() {
        return this.chipset;
    }

    public final String getColors() {
        return this.colors;
    }

    public final String getContactsMemory() {
        return this.contactsMemory;
    }

    public final String getCpu() {
        return this.cpu;
    }

    public final String getDimension() {
        return this.dimension;
    }

    public final String getDisplayColor() {
        return this.displayColor;
    }

    public final String getDisplayExtra() {
        return this.displayExtra;
    }

    public final String getDisplaySize() {
        return this.displaySize;
    }

    public final String getDualSim() {
        return this.dualSim;
    }

    public final String getExpectedPrice() {
        return this.expectedPrice;
    }

    public final String getFmRadio() {
        return this.fmRadio;
    }

    public final String getFrontCamera() {
        return this.frontCamera;
    }

    public final String getFrontCameraDetail() {
        return this.frontCameraDetail;
    }

    public final String getGames() {
        return this.games;
    }

    public final String getGps() {
        return this.gps;
    }

    public final String getGpu() {
        return this.gpu;
    }

    /**
     * Returns the stored list itself, so adding to or clearing the result changes this model too;
     * getSensors behaves the same.
     */
    public final List<String> getImageGalary() {
        return this.imageGalary;
    }

    public final String getImageLarge() {
        return this.imageLarge;
    }

    public final String getImageSmall() {
        return this.imageSmall;
    }

    public final String getInfrared() {
        return this.infrared;
    }

    public final String getMemory() {
        return this.memory;
    }

    public final String getMemoryCard() {
        return this.memoryCard;
    }

    public final String getMessaging() {
        return this.messaging;
    }

    public final String getNfc() {
        return this.nfc;
    }

    public final String getOs() {
        return this.os;
    }

    public final String getOtherFeatures() {
        return this.otherFeatures;
    }

    public final Integer getPhoneId() {
        return this.phoneId;
    }

    public final String getPhoneModel() {
        return this.phoneModel;
    }

    public final String getPrice() {
        return this.price;
    }

    public final String getPrimaryCamera() {
        return this.primaryCamera;
    }

    public final String getProcessorSpeed() {
        return this.processorSpeed;
    }

    public final String getProcesssorCores() {
        return this.processsorCores;
    }

    public final String getProtection() {
        return this.protection;
    }

    public final String getRam() {
        return this.ram;
    }

    public final String getResolution() {
        return this.resolution;
    }

    public final String getScreenSize() {
        return this.screenSize;
    }

    public final String getSecCameraFlash() {
        return this.secCameraFlash;
    }

    /**
     * Same reference as the sensors field, and null when the JSON had no "sensors" key.
     */
    public final List<String> getSensors() {
        return this.sensors;
    }

    public final String getSim() {
        return this.sim;
    }

    public final String getSmsMemory() {
        return this.smsMemory;
    }

    public final String getStatus() {
        return this.status;
    }

    public final String getStorage() {
        return this.storage;
    }

    public final String getTorch() {
        return this.torch;
    }

    public final String getUi() {
        return this.ui;
    }

    public final String getUsb() {
        return this.usb;
    }

    public final String getWeight() {
        return this.weight;
    }

    public final String getWhatsNew() {
        return this.whatsNew;
    }

    public final String getWlan() {
        return this.wlan;
    }

    /**
     * Returns the boxed field unchanged, so the result may be null. Unboxing it, as in
     * model.isSmartPhone() == 1, then throws NullPointerException; use equals or a null check
     * first.
     */
    public final Integer isSmartPhone() {
        return this.isSmartPhone;
    }

    /**
     * Each setter from here down assigns its argument straight to the public field with no check.
     * Null and empty strings are stored as given, and a later getter returns them unchanged.
     */
    public final void setAudio(String audio) {
        this.audio = audio;
    }

    public final void setBand(String band) {
        this.band = band;
    }

    public final void setBand3g(String band3g) {
        this.band3g = band3g;
    }

    public final void setBand4g(String band4g) {
        this.band4g = band4g;
    }

    public final void setBand5g(String band5g) {
        this.band5g = band5g;
    }

    public final void setBattery(String battery) {
        this.battery = battery;
    }

    public final void setBatteryDetail(String batteryDetail) {
        this.batteryDetail = batteryDetail;
    }

    public final void setBatteryExtra(String batteryExtra) {
        this.batteryExtra = batteryExtra;
    }

    public final void setBatteryMusicPlay(String batteryMusicPlay) {
        this.batteryMusicPlay = batteryMusicPlay;
    }

    public final void setBatteryStandby(String batteryStandby) {
        this.batteryStandby = batteryStandby;
    }

    public final void setBatteryTalkTime(String batteryTalkTime) {
        this.batteryTalkTime = batteryTalkTime;
    }

    public final void setBluetooth(String bluetooth) {
        this.bluetooth = bluetooth;
    }

    public final void setBrand(String brand) {
        this.brand = brand;
    }

    public final void setBrowser(String browser) {
        this.browser = browser;
    }

    public final void setCamera(String camera) {
        this.camera = camera;
    }

    public final void setCameraFeatures(String cameraFeatures) {
        this.cameraFeatures = cameraFeatures;
    }

    public final void setCameraFlash(String cameraFlash) {
        this.cameraFlash = cameraFlash;
    }

    public final void setChipset(String chipset) {
        this.chipset = chipset;
    }

    public final void setColors(String colors) {
        this.colors = colors;
    }

    public final void setContactsMemory(String contactsMemory) {
        this.contactsMemory = contactsMemory;
    }

    public final void setCpu(String cpu) {
        this.cpu = cpu;
    }

    public final void setDimension(String dimension) {
        this.dimension = dimension;
    }

    public final void setDisplayColor(String displayColor) {
        this.displayColor = displayColor;
    }

    public final void setDisplayExtra(String displayExtra) {
        this.displayExtra = displayExtra;
    }

    public final void setDisplaySize(String displaySize) {
        this.displaySize = displaySize;
    }

    public final void setDualSim(String dualSim) {
        this.dualSim = dualSim;
    }

    public final void setExpectedPrice(String expectedPrice) {
        this.expectedPrice = expectedPrice;
    }

    public final void setFmRadio(String fmRadio) {
        this.fmRadio = fmRadio;
    }

    public final void setFrontCamera(String frontCamera) {
        this.frontCamera = frontCamera;
    }

    public final void setFrontCameraDetail(String frontCameraDetail) {
        this.frontCameraDetail = frontCameraDetail;
    }

    public final void setGames(String games) {
        this.games = games;
    }

    public final void setGps(String gps) {
        this.gps = gps;
    }

    public final void setGpu(String gpu) {
        this.gpu = gpu;
    }

    /**
     * Stores the caller's list without copying, so later changes the caller makes to that list
     * show through getImageGalary; setSensors behaves the same.
     */
    public final void setImageGalary(List<String> imageGalary) {
        this.imageGalary = imageGalary;
    }

    public final void setImageLarge(String imageLarge) {
        this.imageLarge = imageLarge;
    }

    public final void setImageSmall(String imageSmall) {
        this.imageSmall = imageSmall;
    }

    public final void setInfrared(String infrared) {
        this.infrared = infrared;
    }

    public final void setMemory(String memory) {
        this.memory = memory;
    }

    public final void setMemoryCard(String memoryCard) {
        this.memoryCard = memoryCard;
    }

    public final void setMessaging(String messaging) {
        this.messaging = messaging;
    }

    public final void setNfc(String nfc) {
        this.nfc = nfc;
    }

    public final void setOs(String os) {
        this.os = os;
    }

    public final void setOtherFeatures(String otherFeatures) {
        this.otherFeatures = otherFeatures;
    }

    /**
     * Accepts null, which replaces the 0 default, and getPhoneId then returns null.
     */
    public final void setPhoneId(Integer phoneId) {
        this.phoneId = phoneId;
    }

    public final void setPhoneModel(String phoneModel) {
        this.phoneModel = phoneModel;
    }

    public final void setPrice(String price) {
        this.price = price;
    }

    public final void setPrimaryCamera(String primaryCamera) {
        this.primaryCamera = primaryCamera;
    }

    public final void setProcessorSpeed(String processorSpeed) {
        this.processorSpeed = processorSpeed;
    }

    public final void setProcesssorCores(String processsorCores) {
        this.processsorCores = processsorCores;
    }

    public final void setProtection(String protection) {
        this.protection = protection;
    }

    public final void setRam(String ram) {
        this.ram = ram;
    }

    public final void setResolution(String resolution) {
        this.resolution = resolution;
    }

    public final void setScreenSize(String screenSize) {
        this.screenSize = screenSize;
    }

    public final void setSecCameraFlash(String secCameraFlash) {
        this.secCameraFlash = secCameraFlash;
    }

    public final void setSensors(List<String> sensors) {
        this.sensors = sensors;
    }

    public final void setSim(String sim) {
        this.sim = sim;
    }

    /**
     * Writes the isSmartPhone field. The name drops the field's "is" prefix, so search for
     * setSmartPhone, not setIsSmartPhone, when tracing writes to the flag.
     */
    public final void setSmartPhone(Integer isSmartPhone) {
        this.isSmartPhone = isSmartPhone;
    }

    public final void setSmsMemory(String smsMemory) {
        this.smsMemory = smsMemory;
    }

    public final void setStatus(String status) {
        this.status = status;
    }

    public final void setStorage(String storage) {
        this.storage = storage;
    }

    public final void setTorch(String torch) {
        this.torch = torch;
    }

    public final void setUi(String ui) {
        this.ui = ui;
    }

    public final void setUsb(String usb) {
        this.usb = usb;
    }

    public final void setWeight(String weight) {
        this.weight = weight;
    }

    public final void setWhatsNew(String whatsNew) {
        this.whatsNew = whatsNew;
    }

    public final void setWlan(String wlan) {
        this.wlan = wlan;
    }

    /**
     * Declared after the accessors but mapped the same way as the fields above. Gson reads the
     * "camera" key into it wherever it sits in the class.
     */
    @SerializedName("camera")
    public String camera;

    /**
     * Holds the "display_size" key, which getDisplaySize and setDisplaySize read and write from
     * their alphabetical spots.
     */
    @SerializedName("display_size")
    public String displaySize;

}
