/*
 * Fetches and caches per-campaign data for the agent UI: connector id lists, dispositions per
 * flag, worksheet questions, script page URLs and campaign profiles. Each kind sits in a
 * LazyObjects keyed by id, whose requestor calls the agent session on a miss and answers a
 * RequestListener with either a value or an ErrorCause. At construction, and again after
 * connectionLost empties every cache, campaign id 0 is seeded with empty values in all caches but
 * profiles. Server messages of type 100 evict one campaign's entries, and profile-storage change
 * events evict changed profiles, so the next request fetches them again.
 */
package com.syratec.cc.ui.agent.model;

import com.syratec.cc.interfaces.AgentCampaignValue;
import com.syratec.cc.interfaces.PDQuestionValue;
import com.syratec.cc.interfaces.agent.AgentCampaignProfileValue;
import com.syratec.cc.interfaces.agent.CampaignDispositionsInfo;
import com.syratec.cc.objects.ObjectStorageChangeEvent;
import com.syratec.cc.objects.ObjectStorageChangeListener;
import com.syratec.cc.ui.Utils;
import com.syratec.cc.ui.agent.AgentObjectsCache;
import com.syratec.cc.ui.agent.model.command.BaseRequestCommand;
import com.syratec.cc.ui.agent.model.command.ErrorCause;
import com.syratec.cc.ui.agent.model.command.RequestListener;
import com.syratec.cc.ui.login.LoginType;
import com.syratec.util.Compression;
import com.syratec.util.Logger;
import com.syratec.util.StrUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.rmi.RemoteException;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.DataFormatException;

import javax.ejb.FinderException;
import javax.ejb.ObjectNotFoundException;
import javax.jms.JMSException;
import javax.jms.Message;
import javax.swing.SwingUtilities;

public class CampaignManager extends BaseManager<CampaignListener, CampaignErrorListener> {
    private static final Logger LOG = new Logger(CampaignManager.class);

    /**
     * Connector ids per campaign id; a null answer from the session is stored as an empty list.
     */
    private final LazyObjects<Long, Collection<Long>> connectors = new LazyObjects<Long, Collection<Long>>(
        this, "connectors", new ConnectorsRequestor());
    /**
     * One cache per disposition flag, each keyed by campaign id and created on first use by
     * getDispositionsForFlag; its requestor sends that flag to the server with every fetch.
     */
    private final Map<Integer, LazyObjects<Long, CampaignDispositionsInfo>> dispositions = new HashMap<Integer, LazyObjects<Long, CampaignDispositionsInfo>>();
    private final LazyObjects<Long, Collection<PDQuestionValue>> worksheets = new LazyObjects<Long, Collection<PDQuestionValue>>(
        this, "worksheets", new WorksheetRequestor());
    /**
     * Holds the URL of a temp HTML file written from the campaign's script, or "" when the script
     * is missing, unreadable or blank, not the script text itself.
     */
    private final LazyObjects<Long, String> scripts = new LazyObjects<Long, String>(this, "scripts", new ScriptRequestor());
    /**
     * Keyed by profile id, not campaign id; requestProfile maps a campaign to its profile id
     * first.
     */
    private final LazyObjects<Long, AgentCampaignProfileValue> profiles = new LazyObjects<Long, AgentCampaignProfileValue>(
        this, "profiles", new ProfileRequestor());
    
    /**
     * The connection's shared object cache; it supplies the disposition set wrapped into each
     * CampaignDispositionHolder and the profile storage whose changes evict entries from profiles.
     */
    private final AgentObjectsCache cache;

    @Override
    void connectionLost() {
        connectors.clear();
        dispositions.clear();
        worksheets.clear();
        scripts.clear();
        profiles.clear();
        
        initializeData();
    }

    @Override
    Runnable getMessageCommand(int type, Message message, Object messageBody) throws JMSException {
        // Only type 100 is handled: its body is read as a campaign id, and the returned Runnable
        // evicts that id from the connector, disposition, worksheet and script caches; any other
        // type yields null.
        if (type == 100) {
            final Long id = (Long) messageBody;
            return new Runnable() {
                @Override
                public void run() {
                    connectors.remove(id);
                    // Covers only flags requested so far, since a flag that was never requested
                    // has no cache to clear.
                    for (Integer campaignDispositionFlag : dispositions.keySet()) {
                        dispositions.get(campaignDispositionFlag).remove(id);
                    }
                    worksheets.remove(id);
                    scripts.remove(id);
                }
            };
        }
        return null;
    }

    @Override
    void startWork() {
    }

    @Override
    void postReconnect(LoginType loginType) {
    }

    public void requestConnectors(Long campaignId, RequestListener<Collection<Long>> listener) {
        connectors.request(campaignId, listener);
    }

    public void requestDispositionHolder(Long campaignId, int campaignDispositionFlag,
                                         final RequestListener<CampaignDispositionHolder> listener)
    {
        // Looks up the cache for the given flag, creating it on first use, and adapts the
        // listener: failures pass through unchanged, while a success is wrapped with the cache's
        // full disposition set into a CampaignDispositionHolder.
        LOG.entering("requestDispositionHolder", campaignId, campaignDispositionFlag);
        RequestListener<CampaignDispositionsInfo> requestListener = new RequestListener<CampaignDispositionsInfo>() {
            @Override
            public void failed(ErrorCause error, Throwable details) {
                listener.failed(error, details);
            }

            @Override
            public void done(CampaignDispositionsInfo value) {
                listener.done(new CampaignDispositionHolder(value, cache.getDispositions()));
            }
        };
        getDispositionsForFlag(campaignDispositionFlag).request(campaignId, requestListener);
    }

    public void requestWorksheet(Long campaignId, RequestListener<Collection<PDQuestionValue>> listener) {
        worksheets.request(campaignId, listener);
    }

    public void requestScript(Long campaignId, RequestListener<String> listener) {
        scripts.request(campaignId, listener);
    }

    public void requestAvailableCampaigns(RequestListener<Collection<Long>> listener) {
        // Not cached: each call runs a new command that asks the session for the available
        // campaign ids; on an exception it reports the matching ErrorCause through failed and
        // returns null as the value.
        execute(new BaseRequestCommand<Collection<Long>>(LOG, "requestAvailableCampaigns", listener) {
            @Override
            protected Collection<Long> doProcess() {
                try {
                    return getAgentSession().getAvailableCampaigns();
                } catch (RemoteException e) {
                    failed(ErrorCause.REMOTE, e);
                } catch (FinderException e) {
                    failed(ErrorCause.FINDER, e);
                } catch (Exception e) {
                    failed(ErrorCause.GENERAL, e);
                }
                return null;
            }
        });
    }

    void requestProfile(final long campaignId, RequestListener<AgentCampaignProfileValue> listener) {
        // Resolves the campaign to its profile through the connection's campaign cache before
        // using the profile cache. Campaign 0 gives done(null) at once; an id not in the campaign
        // cache gives failed(FINDER, null); a profile id of null or 0 gives done(null); profile id
        // 7 goes to profiles.request(7, listener).
        LOG.entering("requestProfile", campaignId);

        if (campaignId == 0) {
            listener.done(null);
            return;
        }

        AgentCampaignValue campaign = getConnection().getObjectsCache().getCampaigns()
                .findById(campaignId);
        if (campaign == null) {
            listener.failed(ErrorCause.FINDER, null);
            return;
        }

        Long profileId = campaign.getProfileId();
        if ((profileId == null) || (profileId == 0)) {
            listener.done(null);
        } else {
            profiles.request(profileId, listener);
        }
    }

    CampaignManager(AgentConnection connection) {
        super(connection, CampaignManager.class.getSimpleName(), CampaignListener.class, CampaignErrorListener.class);
        // initializeData runs before cache is assigned, which works because it touches only the
        // LazyObjects fields.
        initializeData();
        
        cache = connection.getObjectsCache();
        cache.getCampaignProfiles().addChangeListener(new CampaignProfileChangeListener());
    }

    /**
     * Seeds id 0 so that requests for campaign 0 can be answered from the cache with empty data:
     * no connectors, no dispositions (flag 0 only), no worksheet questions and an empty script.
     */
    private void initializeData() {
        connectors.put(0L, Collections.<Long>emptyList());
        getDispositionsForFlag(0).put(0L, new CampaignDispositionsInfo(Collections.emptyList(), Collections.emptyList()));
        worksheets.put(0L, Collections.<PDQuestionValue>emptyList());
        scripts.put(0L, "");
    }
    
    /**
     * Repeated calls with one flag share one cache and one DispositionsRequestor; for example,
     * flags 0 and 2 give two separate caches named dispositions<0> and dispositions<2>.
     */
    private LazyObjects<Long, CampaignDispositionsInfo> getDispositionsForFlag(int campaignDispositionFlag) {
      LazyObjects<Long, CampaignDispositionsInfo> dispositionsForFlag = dispositions.get(campaignDispositionFlag);
      if(dispositionsForFlag == null) {
        dispositionsForFlag = new LazyObjects<>(CampaignManager.this, "dispositions<" + campaignDispositionFlag + ">", new DispositionsRequestor(campaignDispositionFlag));
        dispositions.put(campaignDispositionFlag, dispositionsForFlag);
      }
      
      return dispositionsForFlag;
    }

    /**
     * Fetches connector ids for a campaign id; RemoteException, FinderException and any other
     * exception map to REMOTE, FINDER and GENERAL errors.
     */
    private class ConnectorsRequestor extends AbstractRequestor<Long, Collection<Long>> {
        @Override
        public RequestResult<Collection<Long>> process(Long id) {
            try {
                Collection<Long> result = getAgentSession().getConnectorsForCampaign(id);
                if (result == null) {
                    result = Collections.emptyList();
                }
                return ret(result);
            } catch (RemoteException e) {
                return error(ErrorCause.REMOTE, e);
            } catch (FinderException e) {
                return error(ErrorCause.FINDER, e);
            } catch (Exception e) {
                return error(ErrorCause.GENERAL, e);
            }
        }
    }
    
    private class DispositionsRequestor extends AbstractRequestor<Long, CampaignDispositionsInfo> {
      private final int campaignDispositionFlag;

      public DispositionsRequestor(int campaignDispositionFlag) {
        this.campaignDispositionFlag = campaignDispositionFlag;
      }

      @Override
        public RequestResult<CampaignDispositionsInfo> process(Long id) {
            try {
                CampaignDispositionsInfo result = getAgentSession().getDispositionsForCampaign(id,
                    campaignDispositionFlag);
                // Unlike the list requestors, a null answer is passed on unchanged.
                return ret(result);
            } catch (RemoteException e) {
                return error(ErrorCause.REMOTE, e);
            } catch (FinderException e) {
                return error(ErrorCause.FINDER, e);
            } catch (Exception e) {
                return error(ErrorCause.GENERAL, e);
            }
        }
    }

    private class WorksheetRequestor extends AbstractRequestor<Long, Collection<PDQuestionValue>> {
        @Override
        public RequestResult<Collection<PDQuestionValue>> process(Long id) {
            try {
                Collection<PDQuestionValue> result = getAgentSession().getWorksheetForCampaign(id);
                if (result == null) {
                    result = Collections.emptyList();
                }
                return ret(result);
            } catch (RemoteException e) {
                return error(ErrorCause.REMOTE, e);
            } catch (FinderException e) {
                return error(ErrorCause.FINDER, e);
            } catch (Exception e) {
                return error(ErrorCause.GENERAL, e);
            }
        }
    }

    private class ScriptRequestor extends AbstractRequestor<Long, String> {
        @Override
        public RequestResult<String> process(Long id) {
            // Decompresses the script bytes, decodes them as UTF-8 with a byte-order mark and
            // writes the text to a temp HTML file whose URL becomes the cached value. A null
            // payload, a logged DataFormatException or blank text each give "", and a failed file
            // write gives a GENERAL error with no details.
            try {
                String result = "";
                byte[] compressed = getAgentSession().getScriptForCampaign(id);
                if (compressed != null) {
                    try {
                        result = Utils.createStringFromUtf8BytesWithBOM(Compression
                            .decompress(compressed));
                    } catch (DataFormatException e) {
                        LOG.error("", e);
                    }
                }
                if (StrUtils.isBlank(result)) {
                    return ret("");
                }
                String url = writeScriptToTmpFile(result);
                if (url == null) {
                    return error(ErrorCause.GENERAL, null);
                }
                return ret(url);
            } catch (RemoteException e) {
                return error(ErrorCause.REMOTE, e);
            } catch (FinderException e) {
                return error(ErrorCause.FINDER, e);
            } catch (Exception e) {
                return error(ErrorCause.GENERAL, e);
            }
        }
    }

    private static String writeScriptToTmpFile(String script) {
        // Each call creates a new temp file named script*.html, deleted when the JVM exits, writes
        // the text in the platform default charset and returns its file URL; on IOException it
        // logs and returns null.
        try {
            File file = File.createTempFile("script", ".html");
            file.deleteOnExit();
            FileOutputStream fos = new FileOutputStream(file);
            try {
                fos.write(script.getBytes(Charset.defaultCharset()));
            } finally {
                // Closing in finally releases the stream even when the write throws.
                fos.close();
            }
            return file.toURI().toURL().toString();
        } catch (IOException e) {
            LOG.error("Failed to write script to file:", e);
            return null;
        }
    }

    private class ProfileRequestor extends AbstractRequestor<Long, AgentCampaignProfileValue> {
        @Override
        public RequestResult<AgentCampaignProfileValue> process(Long profileId) {
            try {
                return ret(getAgentSession().getCampaignProfile(profileId));
            } catch (RemoteException e) {
                return error(ErrorCause.REMOTE, e);
            } catch (ObjectNotFoundException e) {
                return error(ErrorCause.FINDER, e);
            } catch (Exception e) {
                return error(ErrorCause.GENERAL, e);
            }
        }
    }

    private class CampaignProfileChangeListener implements ObjectStorageChangeListener<AgentCampaignProfileValue> {
        @Override
        public void onObjectStorageChanged(final ObjectStorageChangeEvent<AgentCampaignProfileValue> event) {
            // Evicts every changed profile id from profiles on the Swing event thread, so a later
            // requestProfile fetches the new value; the event's ids are read when the queued task
            // runs.
            SwingUtilities.invokeLater(new Runnable() {
                @Override
                public void run() {
                    for (Long id: event.getIds()) profiles.remove(id);
                }
            });
        }
    }
}
