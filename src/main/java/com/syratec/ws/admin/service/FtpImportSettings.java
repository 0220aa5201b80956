package com.syratec.ws.admin.service;

import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.Date;

/**
 * The ftp import settings of the WsAdmin web service.
 */
@Data
@NoArgsConstructor
public class FtpImportSettings {
    private String hostname;
    private String userName;
    private String password;
    private String filePath;
    private Date startOn;
}
