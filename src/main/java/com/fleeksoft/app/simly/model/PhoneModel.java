/*
 * Holds one phone's specification record as Gson maps it from JSON, with one String field per JSON
 * key. Each @SerializedName annotation ties a field to its exact, case-sensitive JSON key, so
 * reading and writing through Gson both use those keys rather than the Java names. Gson fills the
 * public fields directly by reflection, and the getters and setters only read or assign the same
 * fields, so a value set either way is seen the same way. No field is parsed, checked or
 * defaulted, so any key missing from the input leaves its field null.
 */
package com.fleeksoft.app.simly.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Final, with only the implicit no-argument constructor, so Gson can create an empty instance and
 * then assign fields; implementing Serializable lets Java serialization write every field, since
 * all of them are Strings.
 */
public final class PhoneModel implements Serializable {

    /**
     * The JSON key starts with a capital W while the others are lowercase; because matching is
     * case-sensitive, an input key of "whatsnewother" would leave this field null.
     */
    @SerializedName("WhatsNewother")
    public String whatsNewother;
    @SerializedName("brand")
    public String brand;
    /**
     * Here the JSON key is all lowercase and the Java name is camelCase, so renaming the field is
     * harmless but changing the annotation changes which key is read and written.
     */
    @SerializedName("builddimensions")
    public String buildDimensions;
    @SerializedName("buildos")
    public String buildOs;
    @SerializedName("buildsim")
    public String buildSim;
    @SerializedName("buildweight")
    public String buildWeight;
    /**
     * Kept as raw text, so a value such as "4000 mAh" arrives unchanged and any number inside it
     * must be extracted by the caller.
     */
    @SerializedName("batterycapacity")
    public String batteryCapacity;
    @SerializedName("batterytalktime")
    public String batteryTalkTime;
    @SerializedName("buildcolors")
    public String buildColors;
    /**
     * Separate from connectivityBluetooth below: the keys "bluetooth" and "connectivitybluetooth"
     * fill two independent fields, and one never fills the other.
     */
    @SerializedName("bluetooth")
    public String bluetooth;
    @SerializedName("buildui")
    public String buildUi;
    @SerializedName("audio")
    public String audio;
    @SerializedName("camerafeatures")
    public String cameraFeatures;
    @SerializedName("cameramain")
    public String cameraMain;
    @SerializedName("camerafront")
    public String cameraFront;
    /**
     * Independent of buildColors, which is read from the "buildcolors" key; an input may set
     * either, both or neither.
     */
    @SerializedName("colors")
    public String colors;
    @SerializedName("connectivitybluetooth")
    public String connectivityBluetooth;
    @SerializedName("connectivitydata")
    public String connectivityData;
    @SerializedName("connectivitygps")
    public String connectivityGps;
    @SerializedName("connectivitynfc")
    public String connectivityNfc;
    @SerializedName("connectivityradio")
    public String connectivityRadio;
    @SerializedName("connectivityusb")
    public String connectivityUsb;
    @SerializedName("connectivitywlan")
    public String connectivityWlan;
    /**
     * Unlike most keys, this one is camelCase in the JSON too; the value stays a String, so no
     * date format is assumed or checked.
     */
    @SerializedName("createDate")
    public String createDate;
    /**
     * Read from the key "data", a plain String like every other field here, so Gson accepts only
     * text for it.
     */
    @SerializedName("data")
    public String data;
    @SerializedName("description")
    public String description;
    @SerializedName("displayextrafeatures")
    public String displayExtraFeatures;
    @SerializedName("displaysize")
    public String displaySize;
    @SerializedName("displaytechnology")
    public String displayTechnology;
    @SerializedName("displayprotection")
    public String displayProtection;
    @SerializedName("displayresolution")
    public String displayResolution;
    @SerializedName("featuresgames")
    public String featuresGames;
    @SerializedName("features")
    public String features;
    @SerializedName("featuressensors")
    public String featuresSensors;
    @SerializedName("featuresextra")
    public String featuresExtra;
    @SerializedName("featuresmessaging")
    public String featuresMessaging;
    @SerializedName("featurestorch")
    public String featuresTorch;
    @SerializedName("featuresaudio")
    public String featuresAudio;
    @SerializedName("featuresbrowser")
    public String featuresBrowser;
    /**
     * The JSON spells the number out while the field uses a digit: {"frequencythreegband":"HSPA
     * 850"} sets frequency3gband to "HSPA 850", and serializing writes the spelled-out key back.
     */
    @SerializedName("frequencythreegband")
    public String frequency3gband;
    @SerializedName("frequencytwogband")
    public String frequencyTwoGBand;
    @SerializedName("frequencyfourgband")
    public String frequencyFourGBand;
    /**
     * The key is singular here but plural for the large image below, so the two annotations are
     * not symmetric and must each match their own key.
     */
    @SerializedName("imagesmall")
    public String imageSmall;
    @SerializedName("imageslarge")
    public String imagesLarge;
    @SerializedName("link")
    public String link;
    @SerializedName("memorybuiltin")
    public String memoryBuiltin;
    @SerializedName("memorycard")
    public String memoryCard;
    /**
     * Stored as text, so a value like "$199" is never turned into a number and comparing or
     * sorting prices needs parsing by the caller.
     */
    @SerializedName("price")
    public String price;
    @SerializedName("processorchipset")
    public String processorChipset;
    @SerializedName("processorcpu")
    public String processorCpu;
    @SerializedName("processorgpu")
    public String processorGpu;
    @SerializedName("size")
    public String size;
    @SerializedName("title")
    public String title;
    /**
     * Filled from "torch", apart from featuresTorch, which comes from "featurestorch".
     */
    @SerializedName("torch")
    public String torch;
    @SerializedName("updateDate")
    public String updateDate;
    /**
     * Filled from "weight", apart from buildWeight, which comes from "buildweight"; the two can
     * differ or be null on their own.
     */
    @SerializedName("weight")
    public String weight;

    /**
     * Each getter returns the stored reference as is, so the result is null whenever the JSON
     * lacked that key or a caller set null.
     */
    public final String getAudio() {
        return audio;
    }

    public final String getBatteryCapacity() {
        return batteryCapacity;
    }

    public final String getBatteryTalkTime() {
        return batteryTalkTime;
    }

    public final String getBluetooth() {
        return bluetooth;
    }

    public final String getBrand() {
        return brand;
    }

    public final String getBuildColors() {
        return buildColors;
    }

    public final String getBuildDimensions() {
        return buildDimensions;
    }

    public final String getBuildOs() {
        return buildOs;
    }

    public final String getBuildSim() {
        return buildSim;
    }

    public final String getBuildUi() {
        return buildUi;
    }

    public final String getBuildWeight() {
        return buildWeight;
    }

    public final String getCameraFeatures() {
        return cameraFeatures;
    }

    public final String getCameraFront() {
        return cameraFront;
    }

    public final String getCameraMain() {
        return cameraMain;
    }

    public final String getColors() {
        return colors;
    }

    public final String getConnectivityBluetooth() {
        return connectivityBluetooth;
    }

    public final String getConnectivityData() {
        return connectivityData;
    }

    public final String getConnectivityGps() {
        return connectivityGps;
    }

    public final String getConnectivityNfc() {
        return connectivityNfc;
    }

    public final String getConnectivityRadio() {
        return connectivityRadio;
    }

    public final String getConnectivityUsb() {
        return connectivityUsb;
    }

    public final String getConnectivityWlan() {
        return connectivityWlan;
    }

    public final String getCreateDate() {
        return createDate;
    }

    /**
     * Returns whatever text the "data" key carried, with no decoding or parsing.
     */
    public final String getData() {
        return data;
    }

    public final String getDescription() {
        return description;
    }

    public final String getDisplayExtraFeatures() {
        return displayExtraFeatures;
    }

    public final String getDisplayProtection() {
        return displayProtection;
    }

    public final String getDisplayResolution() {
        return displayResolution;
    }

    public final String getDisplaySize() {
        return displaySize;
    }

    public final String getDisplayTechnology() {
        return displayTechnology;
    }

    public final String getFeatures() {
        return features;
    }

    public final String getFeaturesAudio() {
        return featuresAudio;
    }

    public final String getFeaturesBrowser() {
        return featuresBrowser;
    }

    public final String getFeaturesExtra() {
        return featuresExtra;
    }

    public final String getFeaturesGames() {
        return featuresGames;
    }

    public final String getFeaturesMessaging() {
        return featuresMessaging;
    }

    public final String getFeaturesSensors() {
        return featuresSensors;
    }

    public final String getFeaturesTorch() {
        return featuresTorch;
    }

    /**
     * Keeps the digit form of the field name, not the spelled-out JSON key, so callers use
     * getFrequency3gband even though the input says "threeg".
     */
    public final String getFrequency3gband() {
        return frequency3gband;
    }

    public final String getFrequencyFourGBand() {
        return frequencyFourGBand;
    }

    public final String getFrequencyTwoGBand() {
        return frequencyTwoGBand;
    }

    public final String getImageSmall() {
        return imageSmall;
    }

    /**
     * Plural to match the imageslarge key, unlike the singular getImageSmall above.
     */
    public final String getImagesLarge() {
        return imagesLarge;
    }

    public final String getLink() {
        return link;
    }

    public final String getMemoryBuiltin() {
        return memoryBuiltin;
    }

    public final String getMemoryCard() {
        return memoryCard;
    }

    /**
     * Returns the raw price text; a null result means no price key was given, not a price of zero.
     */
    public final String getPrice() {
        return price;
    }

    public final String getProcessorChipset() {
        return processorChipset;
    }

    public final String getProcessorCpu() {
        return processorCpu;
    }

    public final String getProcessorGpu() {
        return processorGpu;
    }

    public final String getSize() {
        return size;
    }

    public final String getTitle() {
        return title;
    }

    public final String getTorch() {
        return torch;
    }

    public final String getUpdateDate() {
        return updateDate;
    }

    public final String getWeight() {
        return weight;
    }

    /**
     * Last getter; it has the same null rule as the others.
     */
    public final String getWhatsNewother() {
        return whatsNewother;
    }

    /**
     * Each setter only assigns its argument, with no checks, trimming or copying, so null and
     * empty strings are stored as given.
     */
    public final void setAudio(String audio) {
        this.audio = audio;
    }

    public final void setBatteryCapacity(String batteryCapacity) {
        this.batteryCapacity = batteryCapacity;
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

    public final void setBuildColors(String buildColors) {
        this.buildColors = buildColors;
    }

    public final void setBuildDimensions(String buildDimensions) {
        this.buildDimensions = buildDimensions;
    }

    public final void setBuildOs(String buildOs) {
        this.buildOs = buildOs;
    }

    public final void setBuildSim(String buildSim) {
        this.buildSim = buildSim;
    }

    public final void setBuildUi(String buildUi) {
        this.buildUi = buildUi;
    }

    public final void setBuildWeight(String buildWeight) {
        this.buildWeight = buildWeight;
    }

    public final void setCameraFeatures(String cameraFeatures) {
        this.cameraFeatures = cameraFeatures;
    }

    public final void setCameraFront(String cameraFront) {
        this.cameraFront = cameraFront;
    }

    public final void setCameraMain(String cameraMain) {
        this.cameraMain = cameraMain;
    }

    public final void setColors(String colors) {
        this.colors = colors;
    }

    public final void setConnectivityBluetooth(String connectivityBluetooth) {
        this.connectivityBluetooth = connectivityBluetooth;
    }

    public final void setConnectivityData(String connectivityData) {
        this.connectivityData = connectivityData;
    }

    public final void setConnectivityGps(String connectivityGps) {
        this.connectivityGps = connectivityGps;
    }

    public final void setConnectivityNfc(String connectivityNfc) {
        this.connectivityNfc = connectivityNfc;
    }

    public final void setConnectivityRadio(String connectivityRadio) {
        this.connectivityRadio = connectivityRadio;
    }

    public final void setConnectivityUsb(String connectivityUsb) {
        this.connectivityUsb = connectivityUsb;
    }

    public final void setConnectivityWlan(String connectivityWlan) {
        this.connectivityWlan = connectivityWlan;
    }

    public final void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    /**
     * Replaces the value that serializes under the key "data".
     */
    public final void setData(String data) {
        this.data = data;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final void setDisplayExtraFeatures(String displayExtraFeatures) {
        this.displayExtraFeatures = displayExtraFeatures;
    }

    public final void setDisplayProtection(String displayProtection) {
        this.displayProtection = displayProtection;
    }

    public final void setDisplayResolution(String displayResolution) {
        this.displayResolution = displayResolution;
    }

    public final void setDisplaySize(String displaySize) {
        this.displaySize = displaySize;
    }

    public final void setDisplayTechnology(String displayTechnology) {
        this.displayTechnology = displayTechnology;
    }

    public final void setFeatures(String features) {
        this.features = features;
    }

    public final void setFeaturesAudio(String featuresAudio) {
        this.featuresAudio = featuresAudio;
    }

    public final void setFeaturesBrowser(String featuresBrowser) {
        this.featuresBrowser = featuresBrowser;
    }

    public final void setFeaturesExtra(String featuresExtra) {
        this.featuresExtra = featuresExtra;
    }

    public final void setFeaturesGames(String featuresGames) {
        this.featuresGames = featuresGames;
    }

    public final void setFeaturesMessaging(String featuresMessaging) {
        this.featuresMessaging = featuresMessaging;
    }

    public final void setFeaturesSensors(String featuresSensors) {
        this.featuresSensors = featuresSensors;
    }

    public final void setFeaturesTorch(String featuresTorch) {
        this.featuresTorch = featuresTorch;
    }

    /**
     * Sets the field that Gson writes under "frequencythreegband", so the value set here comes out
     * under that key.
     */
    public final void setFrequency3gband(String frequency3gband) {
        this.frequency3gband = frequency3gband;
    }

    public final void setFrequencyFourGBand(String frequencyFourGBand) {
        this.frequencyFourGBand = frequencyFourGBand;
    }

    public final void setFrequencyTwoGBand(String frequencyTwoGBand) {
        this.frequencyTwoGBand = frequencyTwoGBand;
    }

    public final void setImageSmall(String imageSmall) {
        this.imageSmall = imageSmall;
    }

    /**
     * Stores the value that Gson writes under the plural key "imageslarge".
     */
    public final void setImagesLarge(String imagesLarge) {
        this.imagesLarge = imagesLarge;
    }

    public final void setLink(String link) {
        this.link = link;
    }

    public final void setMemoryBuiltin(String memoryBuiltin) {
        this.memoryBuiltin = memoryBuiltin;
    }

    public final void setMemoryCard(String memoryCard) {
        this.memoryCard = memoryCard;
    }

    /**
     * Any text is accepted, such as "about 200"; nothing enforces a numeric or currency form.
     */
    public final void setPrice(String price) {
        this.price = price;
    }

    public final void setProcessorChipset(String processorChipset) {
        this.processorChipset = processorChipset;
    }

    public final void setProcessorCpu(String processorCpu) {
        this.processorCpu = processorCpu;
    }

    public final void setProcessorGpu(String processorGpu) {
        this.processorGpu = processorGpu;
    }

    public final void setSize(String size) {
        this.size = size;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setTorch(String torch) {
        this.torch = torch;
    }

    /**
     * Takes the date as a plain String, so any format or text is kept and nothing compares it with
     * createDate.
     */
    public final void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public final void setWeight(String weight) {
        this.weight = weight;
    }

    /**
     * Last setter; like the rest it is final, so a subclass cannot change it, and the class being
     * final rules out subclasses in any case.
     */
    public final void setWhatsNewother(String whatsNewother) {
        this.whatsNewother = whatsNewother;
    }
}
