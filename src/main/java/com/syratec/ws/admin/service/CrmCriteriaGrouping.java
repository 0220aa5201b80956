package com.syratec.ws.admin.service;

/**
 * The crm criteria grouping of the WsAdmin web service.
 */
public enum CrmCriteriaGrouping {
    AND, OR
}
