/*
 * Serializable holder of a billing account's id, name and balance, with plain getters and setters
 * and a toString that prints all three.
 */
package com.syratec.inf.acct.interfaces;

import java.io.Serializable;

/**
 * Billing account of a partition: its id, name and balance.
 */
public class AccountValue implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Boxed, so it stays null until set, while balance starts at 0.0.
     */
    private Long id;
    private String name;
    private double balance;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    @Override
    public String toString() {
        return "AccountValue(id=" + id + ", name=" + name + ", balance=" + balance + ")";
    }
}
