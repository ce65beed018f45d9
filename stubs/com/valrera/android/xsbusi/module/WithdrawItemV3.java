// Stand-in for the business SDK's withdraw amount (see ServiceManager).
package com.valrera.android.xsbusi.module;

public class WithdrawItemV3 {
    public int id;
    public int type;
    public int residue;
    public String balance;

    public WithdrawItemV3(int id, int type, int residue, String balance) {
        this.id = id;
        this.type = type;
        this.residue = residue;
        this.balance = balance;
    }
}
