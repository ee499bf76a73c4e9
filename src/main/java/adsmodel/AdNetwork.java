/*
 * One network entry from the JSON; absent keys give empty strings or zero.
 */
package adsmodel;

public final class AdNetwork {
    public String name;
    public int weight;
    public int width;
    public String appId;
    public String bannerId;
}
