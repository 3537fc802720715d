/*
 * Holds two int switches that both start at 1 and change only through the setters or direct writes
 * to the public fields; toString prints both values.
 */
package com.tallalix.freemelite.common.server.bean;

public class NewspageSwitchBean {

    public int bigNewsSource = 1;
    public int bigNewsMiguSwitch = 1;

    public int getBigNewsMiguSwitch() {
        return bigNewsMiguSwitch;
    }

    public int getBigNewsSource() {
        return bigNewsSource;
    }

    public void setBigNewsMiguSwitch(int bigNewsMiguSwitch) {
        this.bigNewsMiguSwitch = bigNewsMiguSwitch;
    }

    public void setBigNewsSource(int bigNewsSource) {
        this.bigNewsSource = bigNewsSource;
    }

    @Override public String toString() {
        return "NewspageSwitchBean{" +
                "bigNewsSource=" + bigNewsSource +
                ", bigNewsMiguSwitch=" + bigNewsMiguSwitch +
                '}';
    }
}
