/*
 * Declares the contact-record operations on TransferSnapshot values: bulk insert, clearing,
 * listing and counting by the inserted flag, and setting that flag for one id; ContactDaoImpl
 * provides the SQL.
 */
package com.sysabex.lifebox.transfer.client.database.dao;

import com.sysabex.lifebox.transfer.client.database.entity.TransferSnapshot;

import java.util.List;

public abstract class ContactDao {
    public abstract void insertAll(Iterable<TransferSnapshot> contactList);

    public abstract void deleteAll();

    public abstract List<TransferSnapshot> getInserted(boolean inserted);

    public abstract int count();

    public abstract int countInserted(boolean inserted);

    public abstract void setInserted(long id, boolean value);
}
