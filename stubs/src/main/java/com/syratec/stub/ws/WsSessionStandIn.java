/*
 * Stand-in for the sessions of the contact-centre server behind WsAdmin and WsSupervisor (AdminSession,
 * SupervisorSession), which are not in this tree. One session a caller, answered from the in-memory Store of
 * WsSessionsStandIn: the public methods below answer the calls of the same name and parameters; any other call is
 * answered by its name (create/add/set/modify keep what they are given, get answers from it, delete/remove drop it).
 * Imports and reports finish at once with what the store holds. Faults are the call's own declared exceptions.
 */
package com.syratec.stub.ws;

import com.syratec.scheduler.sum.service.CrmImportResult;
import com.syratec.scheduler.sum.service.DispositionsImportResult;
import com.syratec.scheduler.sum.service.ListImportResult;
import com.syratec.ws.admin.management.AdminSession;
import com.syratec.ws.admin.service.AdminConfigTranslation;
import com.syratec.ws.admin.service.AgentGroup;
import com.syratec.ws.admin.service.AutodialCampaign;
import com.syratec.ws.admin.service.CallVariable;
import com.syratec.ws.admin.service.CallVariablesGroup;
import com.syratec.ws.admin.service.CallbackFormat;
import com.syratec.ws.admin.service.Campaign;
import com.syratec.ws.admin.service.CampaignProfileFilter;
import com.syratec.ws.admin.service.CannedReport;
import com.syratec.ws.admin.service.CampaignFilterCriterion;
import com.syratec.ws.admin.service.ContactsLookupResult;
import com.syratec.ws.admin.service.CrmCriteriaGrouping;
import com.syratec.ws.admin.service.CrmDeleteSettings;
import com.syratec.ws.admin.service.CrmLookupCriteria;
import com.syratec.ws.admin.service.CrmUpdateSettings;
import com.syratec.ws.admin.service.CustomReportCriteria;
import com.syratec.ws.admin.service.DispositionCount;
import com.syratec.ws.admin.service.DispositionsUpdateSettings;
import com.syratec.ws.admin.service.ImportData;
import com.syratec.ws.admin.service.ImportIdentifier;
import com.syratec.ws.admin.service.InboundCampaign;
import com.syratec.ws.admin.service.IvrScriptOwnership;
import com.syratec.ws.admin.service.ListDeleteSettings;
import com.syratec.ws.admin.service.ListInfo;
import com.syratec.ws.admin.service.ListState;
import com.syratec.ws.admin.service.ListUpdateSettings;
import com.syratec.ws.admin.service.OrderByField;
import com.syratec.ws.admin.service.OutboundCampaign;
import com.syratec.ws.admin.service.PromptInfo;
import com.syratec.ws.admin.service.ReasonCode;
import com.syratec.ws.admin.service.ReasonCodeType;
import com.syratec.ws.admin.service.RecordData;
import com.syratec.ws.admin.service.ReportRowData;
import com.syratec.ws.admin.service.Skill;
import com.syratec.ws.admin.service.SkillInfo;
import com.syratec.ws.admin.service.SpeedDialNumber;
import com.syratec.ws.admin.service.TtsInfo;
import com.syratec.ws.admin.service.UserGeneralInfo;
import com.syratec.ws.admin.service.UserInfo;
import com.syratec.ws.admin.service.UserProfile;
import com.syratec.ws.admin.service.UserRoleType;
import com.syratec.ws.admin.service.UserRoles;
import com.syratec.ws.admin.service.UserSkill;
import com.syratec.ws.admin.service.VCCConfiguration;
import com.syratec.ws.campaign.CampaignState;
import com.syratec.ws.campaign.CampaignType;
import com.syratec.ws.permissions.SupervisorPermission;
import com.syratec.ws.supervisor.management.SupervisorSessionAttributes;
import com.syratec.ws.supervisor.management.WSSkill;
import com.syratec.ws.supervisor.management.WSUserLimits;
import com.syratec.ws.supervisor.management.WSUserRoledId;
import com.syratec.ws.supervisor.service.BroadcastType;
import com.syratec.ws.supervisor.service.ConnectStationResult;
import com.syratec.ws.supervisor.service.MonitoringMode;
import com.syratec.ws.supervisor.service.MonitoringSupervisor;
import com.syratec.ws.supervisor.service.Row;
import com.syratec.ws.supervisor.service.StationParameters;
import com.syratec.ws.supervisor.service.StatisticType;
import com.syratec.ws.supervisor.service.Statistics;
import com.syratec.ws.supervisor.service.StatisticsUpdate;
import com.syratec.ws.supervisor.service.ViewSettings;
import com.syratec.ws.supervisor.service.WSAgentGroup;
import com.syratec.ws.supervisor.service.WSChatMessages;
import com.syratec.ws.supervisor.service.WSRoledId;
import com.syratec.ws.utils.CommonUtils;
import org.apache.commons.beanutils.PropertyUtils;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Function;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;
import java.util.stream.Collectors;

import javax.activation.DataHandler;
import javax.activation.DataSource;

public class WsSessionStandIn implements InvocationHandler {

    /** Everything the server holds; locked through its lists, which the Web2Campaign stand-in fills too. */
    static class Store {
        final Map<String, Map<String, Object>> objects = new LinkedHashMap<>();
        final Map<String, List<Map<String, String>>> lists = new LinkedHashMap<>();
        final List<Map<String, String>> contacts = new ArrayList<>();
        final Map<String, Object> results = new LinkedHashMap<>();
        final Map<String, CampaignData> campaigns = new LinkedHashMap<>();
        final Set<String> dnc = new LinkedHashSet<>();
        final Map<String, Set<String>> chats = new LinkedHashMap<>();
        final AtomicLong ids = new AtomicLong();
        String locale = "en-US";

        Map<String, Object> of(String kind) {
            return objects.computeIfAbsent(kind, k -> new LinkedHashMap<>());
        }
    }

    /** A campaign with what is assigned to it. */
    static class CampaignData {
        Object campaign;
        CampaignType type;
        CampaignState state = CampaignState.NOT_RUNNING;
        final Map<String, ListState> lists = new LinkedHashMap<>();
        final Set<String> skills = new LinkedHashSet<>();
        final Set<String> dnis = new LinkedHashSet<>();
        final Set<String> dispositions = new LinkedHashSet<>();
    }

    static final List<String> LOCALES = Arrays.asList("en-US", "de-DE", "es-ES", "fr-FR", "pt-BR");

    private final Store store;
    private final Map<String, WsSessionStandIn> sessions;
    private final String role;
    private final String userName;
    Object attributes;
    private Method current;

    // supervisor session state
    private ViewSettings viewSettings;
    private StationParameters station;
    private final Map<String, MonitoringMode> monitored = new LinkedHashMap<>();
    private final Map<StatisticType, Long> requested = new LinkedHashMap<>();
    private final List<Object[]> messages = new ArrayList<>();

    WsSessionStandIn(Store store, Map<String, WsSessionStandIn> sessions, String role, String userName) {
        this.store = store;
        this.sessions = sessions;
        this.role = role;
        this.userName = userName;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        if (method.getDeclaringClass() == Object.class) {
            // Object's own methods are answered here, before the store lock is taken. equals
            // compares the proxies by identity and hashCode is the proxy's identity hash, as
            // java.lang.Object does. toString differs from Object's: it gives the role and user
            // name instead of the class name and hash.
            return method.getName().equals("equals") ? proxy == args[0]
                    : method.getName().equals("hashCode") ? System.identityHashCode(proxy) : role + " session of " + userName;
        }
        Object[] a = args == null ? new Object[0] : args;
        synchronized (store.lists) {
            current = method;
            Method own;
            try {
                own = getClass().getMethod(method.getName(), method.getParameterTypes());
            } catch (NoSuchMethodException e) {
                return byName(method, a);
            }
            try {
                return own.invoke(this, a);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        }
    }

    // ---- faults: the exception of the call's own throws clause that names the trouble

    Exception fault(String trouble, String entity, String message) {
        Class<?> best = null;
        for (Class<?> type : current.getExceptionTypes()) {
            String name = type.getSimpleName();
            if (name.contains(trouble) && (best == null || name.startsWith(entity)
                    || name.startsWith("Object") && !best.getSimpleName().startsWith(entity))) {
                best = type;
            }
        }
        try {
            return best == null ? new IllegalArgumentException(message)
                    : (Exception) best.getConstructor(String.class).newInstance(message);
        } catch (ReflectiveOperationException e) {
            return new IllegalStateException(message, e);
        }
    }

    String required(String value, String what) throws Exception {
        if (value == null || value.trim().isEmpty()) {
            throw fault("MissedArgument", "", what + " is missing");
        }
        return value;
    }

    Object found(Object value, String entity, String name) throws Exception {
        if (value == null) {
            throw fault("NotFound", entity, entity + " " + name + " not found");
        }
        return value;
    }

    boolean matches(String pattern, String name) throws Exception {
        try {
            return pattern == null || pattern.isEmpty() || Pattern.matches(pattern, name);
        } catch (PatternSyntaxException e) {
            throw fault("InvalidRegexpPattern", "", "Invalid pattern " + pattern);
        }
    }

    String newId() {
        return Long.toString(store.ids.incrementAndGet());
    }

    // ---- calls answered by their name

    private static final Pattern VERB = Pattern.compile("^(create|add|set|modify|update|get|delete|remove|rename)(.*)$");

    Object byName(Method m, Object[] a) throws Exception {
        java.util.regex.Matcher v = VERB.matcher(m.getName());
        if (!v.matches()) {
            throw new UnsupportedOperationException(m.getName() + " is not kept by the stand-in server");
        }
        String verb = v.group(1);
        boolean many = Collection.class.isAssignableFrom(m.getReturnType());
        String version = m.getName().endsWith("V2") ? "V2" : "";
        String kind = v.group(2).replaceAll("(ByType|Info)?" + version + "$", "");
        if (many && kind.endsWith("s")) {
            kind = kind.substring(0, kind.length() - 1);
        }
        kind += version;
        Map<String, Object> objects = store.of(kind);
        String key = a.length > 0 && a[0] instanceof String ? (String) a[0] : null;
        Object value = a.length > 1 && key != null ? a[1] : a.length > 0 && key == null ? a[0] : null;
        switch (verb) {
            case "get":
                if (many && key != null && objects.get(key) instanceof Collection) {
                    return new ArrayList<>((Collection<?>) objects.get(key));
                }
                if (many) {
                    List<Object> all = new ArrayList<>();
                    for (Map.Entry<String, Object> e : objects.entrySet()) {
                        if (matches(key, e.getKey())) {
                            all.add(e.getValue());
                        }
                    }
                    return all;
                }
                if (a.length == 0) {
                    Object single = objects.get("");
                    return single != null ? single : m.getReturnType().getDeclaredConstructor().newInstance();
                }
                return found(objects.get(required(key, kind)), kind, key);
            case "delete":
            case "remove":
                if (value instanceof String) {
                    ((Collection<?>) found(objects.get(key), kind, key)).remove(value);
                    return null;
                }
                found(objects.remove(required(key, kind)), kind, key);
                return null;
            case "rename":
                if (objects.containsKey(required((String) a[1], "newName"))) {
                    throw fault("AlreadyExists", kind, kind + " " + a[1] + " already exists");
                }
                Object renamed = found(objects.remove(required(key, kind)), kind, key);
                PropertyUtils.setProperty(renamed, "name", a[1]);
                objects.put((String) a[1], renamed);
                return null;
            default:
                if (key == null) {
                    key = nameOf(value);
                    if (key == null) {
                        throw fault("MissedArgument", "", kind + " name is missing");
                    }
                } else if (value == null && !m.getReturnType().equals(void.class)) {
                    value = m.getReturnType().getDeclaredConstructor().newInstance();
                    PropertyUtils.setProperty(value, "name", key);
                }
                if (value instanceof String) {
                    @SuppressWarnings("unchecked")
                    Collection<Object> set = (Collection<Object>) objects.computeIfAbsent(key, k -> new LinkedHashSet<>());
                    set.add(value);
                    return null;
                }
                if (verb.equals("create") && objects.containsKey(key)) {
                    throw fault("AlreadyExists", kind, kind + " " + key + " already exists");
                }
                if (verb.equals("modify") && !key.isEmpty() && !objects.containsKey(key) && a.length == 1) {
                    throw fault("NotFound", kind, kind + " " + key + " not found");
                }
                objects.put(key, value instanceof DataHandler ? bytes((DataHandler) value) : value);
                return m.getReturnType().isInstance(value) ? value : null;
        }
    }

    /** The name of an object; null when its name is missing, "" when it has none (one of a kind, as settings). */
    static String nameOf(Object bean) {
        for (String property : new String[]{"name", "code", "userName", "listName", "skillName"}) {
            try {
                String name = bean == null ? null : (String) PropertyUtils.getProperty(bean, property);
                return name == null || name.trim().isEmpty() ? null : name;
            } catch (ReflectiveOperationException | RuntimeException e) {
                // not this one
            }
        }
        return bean == null ? null : "";
    }

    /** The content of an attachment, read once and kept. */
    static DataHandler bytes(DataHandler data) throws Exception {
        byte[] content;
        try (InputStream in = data.getInputStream()) {
            content = in.readAllBytes();
        }
        // The copy always reports the content type application/octet-stream and the name
        // "content", whatever the given DataHandler's DataSource reported, so a kept attachment
        // read back keeps neither its type nor its name. Each getInputStream call gives a new
        // stream over the same bytes, while the given handler's stream was read only once, above.
        return new DataHandler(new DataSource() {
            public InputStream getInputStream() {
                return new ByteArrayInputStream(content);
            }

            public OutputStream getOutputStream() {
                throw new UnsupportedOperationException("read only");
            }

            public String getContentType() {
                return "application/octet-stream";
            }

            public String getName() {
                return "content";
            }
        });
    }

    // ---- lists and CRM contacts

    public void createList(String listName) throws Exception {
        if (store.lists.containsKey(required(listName, "listName"))) {
            throw fault("AlreadyExists", "List", "List " + listName + " already exists");
        }
        store.lists.put(listName, new ArrayList<>());
    }

    public Collection<ListInfo> getListsInfo(String pattern) throws Exception {
        List<ListInfo> infos = new ArrayList<>();
        for (Map.Entry<String, List<Map<String, String>>> e : store.lists.entrySet()) {
            if (matches(pattern, e.getKey())) {
                ListInfo info = new ListInfo();
                info.setName(e.getKey());
                info.setSize(e.getValue().size());
                infos.add(info);
            }
        }
        return infos;
    }

    public void deleteList(String listName) throws Exception {
        found(store.lists.remove(required(listName, "listName")), "List", listName);
    }

    List<Map<String, String>> list(String listName) throws Exception {
        @SuppressWarnings("unchecked")
        List<Map<String, String>> records = (List<Map<String, String>>) found(store.lists.get(required(listName, "listName")), "List", listName);
        return records;
    }

    /** The records of CSV text or of an import, as field name to value by the fields mapping. */
    List<Map<String, String>> records(Collection<String> mapping, boolean skipHeader, String separator, String csv,
                                      ImportData data) throws Exception {
        List<String> names = new ArrayList<>(mapping == null ? Collections.emptyList() : mapping);
        if (names.isEmpty()) {
            throw fault("MissedArgument", "", "fieldsMapping is missing");
        }
        List<List<String>> rows = new ArrayList<>();
        if (csv != null) {
            String sep = separator == null || separator.isEmpty() ? "," : separator;
            for (String line : csv.split("\r?\n")) {
                if (!line.trim().isEmpty()) {
                    rows.add(Arrays.asList(line.split(Pattern.quote(sep), -1)));
                }
            }
            if (skipHeader && !rows.isEmpty()) {
                rows.remove(0);
            }
        } else if (data != null && data.getValues() != null) {
            for (RecordData record : data.getValues()) {
                rows.add(new ArrayList<>(record.getFields()));
            }
        }
        List<Map<String, String>> records = new ArrayList<>();
        for (List<String> row : rows) {
            if (row.size() != names.size()) {
                throw fault("InvalidImportData", "", "Record " + row + " does not match the fields " + names);
            }
            Map<String, String> record = new LinkedHashMap<>();
            for (int i = 0; i < names.size(); i++) {
                record.put(names.get(i), row.get(i).trim());
            }
            records.add(record);
        }
        return records;
    }

    public static boolean sameKey(Map<String, String> a, Map<String, String> b, Collection<String> keys) {
        Collection<String> k = keys == null || keys.isEmpty() ? b.keySet() : keys;
        return k.stream().allMatch(f -> Objects.equals(a.get(f), b.get(f)));
    }

    /** Adds or updates the records in the CRM; returns {inserted, updated}. */
    static long[] updateCrm(Store store, List<Map<String, String>> records, Collection<String> keys) {
        long[] counts = new long[2];
        for (Map<String, String> record : records) {
            Map<String, String> contact = store.contacts.stream().filter(c -> sameKey(c, record, keys)).findFirst().orElse(null);
            if (contact == null) {
                store.contacts.add(new LinkedHashMap<>(record));
                counts[0]++;
            } else {
                contact.putAll(record);
                counts[1]++;
            }
        }
        return counts;
    }

    ListImportResult addRecords(String listName, ListUpdateSettings s, String csv, ImportData data) throws Exception {
        List<Map<String, String>> list = list(listName);
        if (s == null) {
            throw fault("MissedArgument", "", "listUpdateSettings is missing");
        }
        List<Map<String, String>> records = records(s.getFieldsMapping(), s.isSkipHeaderLine(), s.getSeparator(), csv, data);
        if (s.isCleanListBeforeUpdate()) {
            list.clear();
        }
        long[] crm = updateCrm(store, records, s.getKeyFields());
        ListImportResult result = new ListImportResult();
        for (Map<String, String> record : records) {
            if (list.stream().noneMatch(r -> sameKey(r, record, s.getKeyFields()))) {
                list.add(record);
                result.setListRecordsInserted(result.getListRecordsInserted() + 1);
            }
        }
        result.setCrmRecordsInserted(crm[0]);
        result.setCrmRecordsUpdated(crm[1]);
        return (ListImportResult) keep(result);
    }

    ListImportResult deleteRecords(String listName, ListDeleteSettings s, String csv, ImportData data) throws Exception {
        List<Map<String, String>> list = list(listName);
        if (s == null) {
            throw fault("MissedArgument", "", "listDeleteSettings is missing");
        }
        List<Map<String, String>> records = records(s.getFieldsMapping(), s.isSkipHeaderLine(), s.getSeparator(), csv, data);
        ListImportResult result = new ListImportResult();
        int before = list.size();
        list.removeIf(r -> records.stream().anyMatch(d -> sameKey(r, d, s.getKeyFields())));
        result.setListRecordsDeleted(before - list.size());
        return (ListImportResult) keep(result);
    }

    /** Keeps an import or report result under a new identifier. */
    Object keep(Object result) throws Exception {
        String id = newId();
        PropertyUtils.setProperty(result, "identifier", id);
        store.results.put(id, result);
        return result;
    }

    static ImportIdentifier id(Object result) throws Exception {
        ImportIdentifier identifier = new ImportIdentifier();
        identifier.setIdentifier((String) PropertyUtils.getProperty(result, "identifier"));
        return identifier;
    }

    public ImportIdentifier addToListCsv(String listName, ListUpdateSettings s, String csv) throws Exception {
        return id(addRecords(listName, s, required(csv, "csvData"), null));
    }

    public ImportIdentifier addToList(String listName, ListUpdateSettings s, ImportData data) throws Exception {
        return id(addRecords(listName, s, null, data));
    }

    public ListImportResult addRecordToList(String listName, ListUpdateSettings s, RecordData record) throws Exception {
        ImportData data = new ImportData();
        data.setValues(Collections.singletonList(record));
        return addRecords(listName, s, null, data);
    }

    public ImportIdentifier asyncAddRecordsToList(String listName, ListUpdateSettings s, ImportData data,
                                                  Collection<String> resetDispositionsInCampaigns) throws Exception {
        return addToList(listName, s, data);
    }

    public ImportIdentifier deleteFromListCsv(String listName, ListDeleteSettings s, String csv) throws Exception {
        return id(deleteRecords(listName, s, required(csv, "csvData"), null));
    }

    public ImportIdentifier deleteFromList(String listName, ListDeleteSettings s, ImportData data) throws Exception {
        return id(deleteRecords(listName, s, null, data));
    }

    public ImportIdentifier asyncDeleteRecordsFromList(String listName, ListDeleteSettings s, ImportData data) throws Exception {
        return deleteFromList(listName, s, data);
    }

    public ListImportResult deleteRecordFromList(String listName, ListDeleteSettings s, RecordData record) throws Exception {
        ImportData data = new ImportData();
        data.setValues(Collections.singletonList(record));
        return deleteRecords(listName, s, null, data);
    }

    public ImportIdentifier deleteAllFromList(String listName, String reportEmail, String callbackUrl,
                                              CallbackFormat format) throws Exception {
        List<Map<String, String>> list = list(listName);
        ListImportResult result = new ListImportResult();
        result.setListRecordsDeleted(list.size());
        list.clear();
        return id(keep(result));
    }

    CrmImportResult updateContacts(CrmUpdateSettings s, String csv, ImportData data) throws Exception {
        if (s == null) {
            throw fault("MissedArgument", "", "crmUpdateSettings is missing");
        }
        long[] counts = updateCrm(store, records(s.getFieldsMapping(), s.isSkipHeaderLine(), s.getSeparator(), csv, data), s.getKeyFields());
        CrmImportResult result = new CrmImportResult();
        result.setCrmRecordsInserted(counts[0]);
        result.setCrmRecordsUpdated(counts[1]);
        return (CrmImportResult) keep(result);
    }

    public ImportIdentifier updateContactsCsv(CrmUpdateSettings s, String csv) throws Exception {
        return id(updateContacts(s, required(csv, "csvData"), null));
    }

    public ImportIdentifier updateContacts(CrmUpdateSettings s, ImportData data) throws Exception {
        return id(updateContacts(s, null, data));
    }

    public ImportIdentifier asyncUpdateCrmRecords(CrmUpdateSettings s, ImportData data) throws Exception {
        return updateContacts(s, data);
    }

    public CrmImportResult updateCrmRecord(CrmUpdateSettings s, RecordData record) throws Exception {
        ImportData data = new ImportData();
        data.setValues(Collections.singletonList(record));
        return updateContacts(s, null, data);
    }

    CrmImportResult deleteContacts(CrmDeleteSettings s, String csv, ImportData data) throws Exception {
        if (s == null) {
            throw fault("MissedArgument", "", "crmDeleteSettings is missing");
        }
        List<Map<String, String>> records = records(s.getFieldsMapping(), s.isSkipHeaderLine(), s.getSeparator(), csv, data);
        int before = store.contacts.size();
        store.contacts.removeIf(c -> records.stream().anyMatch(d -> sameKey(c, d, s.getKeyFields())));
        CrmImportResult result = new CrmImportResult();
        result.setCrmRecordsDeleted(before - store.contacts.size());
        return (CrmImportResult) keep(result);
    }

    public ImportIdentifier deleteFromContactsCsv(CrmDeleteSettings s, String csv) throws Exception {
        return id(deleteContacts(s, required(csv, "csvData"), null));
    }

    public ImportIdentifier deleteFromContacts(CrmDeleteSettings s, ImportData data) throws Exception {
        return id(deleteContacts(s, null, data));
    }

    public ContactsLookupResult getContactRecords(CrmLookupCriteria lookup) throws Exception {
        if (lookup == null || lookup.getCriteria() == null || lookup.getCriteria().isEmpty()) {
            throw fault("MissedArgument", "", "lookupCriteria is missing");
        }
        Set<String> fields = new LinkedHashSet<>();
        store.contacts.forEach(c -> fields.addAll(c.keySet()));
        ContactsLookupResult result = new ContactsLookupResult();
        result.setFields(new ArrayList<>(fields));
        List<RecordData> records = new ArrayList<>();
        for (Map<String, String> contact : store.contacts) {
            boolean all = true;
            for (CampaignFilterCriterion c : lookup.getCriteria()) {
                if (!fields.contains(c.getLeftValue())) {
                    throw fault("CrmFieldNotFound", "", "CRM field " + c.getLeftValue() + " not found");
                }
                boolean equal = Objects.equals(contact.get(c.getLeftValue()), c.getRightValue());
                all &= Arrays.asList("!=", "<>").contains(c.getCompareOperator()) ? !equal : equal;
            }
            if (all) {
                RecordData record = new RecordData();
                record.setFields(fields.stream().map(f -> contact.getOrDefault(f, "")).collect(Collectors.toList()));
                records.add(record);
            }
        }
        result.setRecords(records);
        return result;
    }

    public boolean isImportRunning(ImportIdentifier identifier, Long waitTime) throws Exception {
        result(identifier.getIdentifier());
        return false;
    }

    Object result(String identifier) throws Exception {
        Object result = store.results.get(required(identifier, "identifier"));
        if (result == null) {
            throw fault("UnknownIdentifier", "", "Unknown identifier " + identifier);
        }
        return result;
    }

    public ListImportResult getListImportResult(ImportIdentifier identifier) throws Exception {
        return (ListImportResult) result(identifier.getIdentifier());
    }

    public CrmImportResult getCrmImportResult(ImportIdentifier identifier) throws Exception {
        return (CrmImportResult) result(identifier.getIdentifier());
    }

    public DispositionsImportResult getDispositionsImportResult(ImportIdentifier identifier) throws Exception {
        return (DispositionsImportResult) result(identifier.getIdentifier());
    }

    ImportIdentifier dispositions(String campaignName, DispositionsUpdateSettings s, String csv, ImportData data) throws Exception {
        campaign(campaignName);
        if (s == null) {
            throw fault("MissedArgument", "", "dispositionsUpdateSettings is missing");
        }
        DispositionsImportResult result = new DispositionsImportResult();
        result.setRecordsUpdated(records(s.getFieldsMapping(), s.isSkipHeaderLine(), s.getSeparator(), csv, data).size());
        return id(keep(result));
    }

    public ImportIdentifier updateDispositionsCsv(String campaignName, DispositionsUpdateSettings s, String csv) throws Exception {
        return dispositions(campaignName, s, required(csv, "csvData"), null);
    }

    public ImportIdentifier updateDispositions(String campaignName, DispositionsUpdateSettings s, ImportData data) throws Exception {
        return dispositions(campaignName, s, null, data);
    }

    public ImportIdentifier asyncUpdateCampaignDispositions(String campaignName, DispositionsUpdateSettings s, ImportData data) throws Exception {
        return dispositions(campaignName, s, null, data);
    }

    // ---- users and skills

    UserInfo user(String name) throws Exception {
        return (UserInfo) found(store.of("User").get(required(name, "userName")), "User", name);
    }

    public UserInfo createUser(UserInfo info) throws Exception {
        if (info == null || info.getGeneralInfo() == null) {
            throw fault("MissedArgument", "", "userInfo is missing");
        }
        String name = required(info.getGeneralInfo().getUserName(), "userName");
        if (store.of("User").containsKey(name)) {
            throw fault("AlreadyExists", "User", "User " + name + " already exists");
        }
        if (info.getSkills() != null) {
            for (UserSkill skill : info.getSkills()) {
                skill(skill.getSkillName());
            }
        }
        info.setSkills(info.getSkills() == null ? new ArrayList<>() : new ArrayList<>(info.getSkills()));
        store.of("User").put(name, info);
        return info;
    }

    public UserInfo getUserInfo(String userName) throws Exception {
        return user(userName);
    }

    public UserGeneralInfo getUserGeneralInfo(String userName) throws Exception {
        return user(userName).getGeneralInfo();
    }

    public Collection<UserInfo> getUsersInfo(String pattern) throws Exception {
        List<UserInfo> users = new ArrayList<>();
        for (Map.Entry<String, Object> e : store.of("User").entrySet()) {
            if (matches(pattern, e.getKey())) {
                users.add((UserInfo) e.getValue());
            }
        }
        return users;
    }

    public Collection<UserGeneralInfo> getUsersGeneralInfo(String pattern) throws Exception {
        return getUsersInfo(pattern).stream().map(UserInfo::getGeneralInfo).collect(Collectors.toList());
    }

    public void deleteUser(String userName) throws Exception {
        found(store.of("User").remove(required(userName, "userName")), "User", userName);
    }

    public UserInfo modifyUser(UserGeneralInfo general, UserRoles rolesToSet, Collection<UserRoleType> rolesToRemove) throws Exception {
        UserInfo user = user(general == null ? null : general.getUserName());
        user.setGeneralInfo(general);
        if (rolesToSet != null) {
            user.setRoles(rolesToSet);
        }
        if (rolesToRemove != null && user.getRoles() != null) {
            user.getRoles().setRoles(changed(user.getRoles().getRoles(), null, rolesToRemove, r -> r));
        }
        return user;
    }

    public UserInfo modifyUserCannedReports(String userName, Collection<CannedReport> add, Collection<String> remove) throws Exception {
        UserInfo user = user(userName);
        List<CannedReport> reports = new ArrayList<>(user.getCannedReports() == null ? Collections.emptyList() : user.getCannedReports());
        if (remove != null) {
            reports.removeIf(r -> remove.contains(nameOf(r)));
        }
        if (add != null) {
            reports.addAll(add);
        }
        user.setCannedReports(reports);
        return user;
    }

    SkillInfo skill(String name) throws Exception {
        return (SkillInfo) found(store.of("Skill").get(required(name, "skillName")), "Skill", name);
    }

    public SkillInfo createSkill(SkillInfo info) throws Exception {
        String name = required(info == null || info.getSkill() == null ? null : info.getSkill().getName(), "skill name");
        if (store.of("Skill").containsKey(name)) {
            throw fault("AlreadyExists", "Skill", "Skill " + name + " already exists");
        }
        store.of("Skill").put(name, info);
        return getSkillInfo(name);
    }

    public SkillInfo getSkillInfo(String skillName) throws Exception {
        SkillInfo info = skill(skillName);
        List<UserSkill> users = new ArrayList<>();
        for (Object user : store.of("User").values()) {
            ((UserInfo) user).getSkills().stream().filter(s -> skillName.equals(s.getSkillName())).forEach(users::add);
        }
        info.setUsers(users);
        return info;
    }

    public Skill getSkill(String skillName) throws Exception {
        return skill(skillName).getSkill();
    }

    public Collection<SkillInfo> getSkillsInfo(String pattern) throws Exception {
        List<SkillInfo> skills = new ArrayList<>();
        for (String name : store.of("Skill").keySet()) {
            if (matches(pattern, name)) {
                skills.add(getSkillInfo(name));
            }
        }
        return skills;
    }

    public Collection<Skill> getSkills(String pattern) throws Exception {
        return getSkillsInfo(pattern).stream().map(SkillInfo::getSkill).collect(Collectors.toList());
    }

    public SkillInfo modifySkill(Skill skill) throws Exception {
        skill(skill == null ? null : skill.getName()).setSkill(skill);
        return getSkillInfo(skill.getName());
    }

    public void deleteSkill(String skillName) throws Exception {
        skill(skillName);
        store.of("Skill").remove(skillName);
    }

    UserSkill userSkill(UserSkill userSkill, boolean mustHave) throws Exception {
        if (userSkill == null) {
            throw fault("MissedArgument", "", "userSkill is missing");
        }
        UserInfo user = user(userSkill.getUserName());
        skill(userSkill.getSkillName());
        UserSkill has = user.getSkills().stream().filter(s -> s.getSkillName().equals(userSkill.getSkillName())).findFirst().orElse(null);
        if (mustHave && has == null) {
            throw fault("DoesntHaveSkill", "User", "User " + userSkill.getUserName() + " doesn't have skill " + userSkill.getSkillName());
        }
        if (!mustHave && has != null) {
            throw fault("AlreadyHasSkill", "User", "User " + userSkill.getUserName() + " already has skill " + userSkill.getSkillName());
        }
        return has;
    }

    public void userSkillAdd(UserSkill userSkill) throws Exception {
        userSkill(userSkill, false);
        user(userSkill.getUserName()).getSkills().add(userSkill);
    }

    public void userSkillModify(UserSkill userSkill) throws Exception {
        userSkill(userSkill, true).setLevel(userSkill.getLevel());
    }

    public void userSkillRemove(UserSkill userSkill) throws Exception {
        user(userSkill.getUserName()).getSkills().remove(userSkill(userSkill, true));
    }

    // ---- what the modify calls of groups and profiles add and remove

    /** What is kept with what is added (in place of what has the same key), less what has a key to remove. */
    static <T> List<T> changed(Collection<T> kept, Collection<T> add, Collection<?> remove, Function<T, ?> key) {
        List<T> items = new ArrayList<>(kept == null ? Collections.<T>emptyList() : kept);
        Collection<T> added = add == null ? Collections.<T>emptyList() : add;
        items.removeIf(t -> added.stream().anyMatch(a -> Objects.equals(key.apply(a), key.apply(t))));
        items.addAll(added);
        items.removeIf(t -> remove != null && remove.contains(key.apply(t)));
        return items;
    }

    public void modifyAgentGroup(AgentGroup group, List<String> addAgents, List<String> removeAgents) throws Exception {
        String name = required(nameOf(group), "group name");
        group.setAgents(changed(((AgentGroup) found(store.of("AgentGroup").get(name), "AgentGroup", name)).getAgents(),
                addAgents, removeAgents, a -> a));
        store.of("AgentGroup").put(name, group);
    }

    UserProfile userProfile(String name) throws Exception {
        return (UserProfile) found(store.of("UserProfile").get(required(name, "userProfileName")), "UserProfile", name);
    }

    public void modifyUserProfileSkills(String userProfileName, List<String> addSkills, List<String> removeSkills) throws Exception {
        UserProfile profile = userProfile(userProfileName);
        profile.setSkills(changed(profile.getSkills(), addSkills, removeSkills, s -> s));
    }

    public void modifyUserProfileUserList(String userProfileName, List<String> addUsers, List<String> removeUsers) throws Exception {
        UserProfile profile = userProfile(userProfileName);
        profile.setUsers(changed(profile.getUsers(), addUsers, removeUsers, u -> u));
    }

    public CampaignProfileFilter getCampaignProfileFilter(String profileName) throws Exception {
        found(store.of("CampaignProfile").get(required(profileName, "profileName")), "CampaignProfile", profileName);
        CampaignProfileFilter filter = (CampaignProfileFilter) store.of("CampaignProfileFilter")
                .computeIfAbsent(profileName, k -> new CampaignProfileFilter());
        filter.setProfileName(profileName);
        return filter;
    }

    public void modifyCampaignProfileCrmCriteria(String profileName, CrmCriteriaGrouping grouping,
                                                 Collection<CampaignFilterCriterion> addCriteria,
                                                 Collection<CampaignFilterCriterion> removeCriteria) throws Exception {
        CampaignProfileFilter filter = getCampaignProfileFilter(profileName);
        filter.setGrouping(grouping == null ? filter.getGrouping() : grouping);
        filter.setCriteria(changed(filter.getCriteria(), addCriteria, removeCriteria, c -> c));
    }

    public void modifyCampaignProfileFilterOrder(String campaignProfile, List<OrderByField> addOrderByField,
                                                 List<String> removeOrderByField) throws Exception {
        CampaignProfileFilter filter = getCampaignProfileFilter(campaignProfile);
        filter.setOrderByFields(changed(filter.getOrderByFields(), addOrderByField, removeOrderByField, OrderByField::getFieldName));
    }

    @SuppressWarnings("unchecked")
    public List<DispositionCount> getCampaignProfileDispositions(String profileName) throws Exception {
        getCampaignProfileFilter(profileName);
        return new ArrayList<>((List<DispositionCount>) store.of("CampaignProfileDisposition")
                .getOrDefault(profileName, Collections.emptyList()));
    }

    public void modifyCampaignProfileDispositions(String profileName, List<DispositionCount> addDispositionCounts,
                                                  List<DispositionCount> removeDispositionCounts) throws Exception {
        List<String> remove = removeDispositionCounts == null ? null
                : removeDispositionCounts.stream().map(DispositionCount::getDispositionName).collect(Collectors.toList());
        store.of("CampaignProfileDisposition").put(profileName, changed(getCampaignProfileDispositions(profileName),
                addDispositionCounts, remove, DispositionCount::getDispositionName));
    }

    public ReasonCode getReasonCodeByType(String reasonCodeName, ReasonCodeType type) throws Exception {
        ReasonCode code = (ReasonCode) store.of("ReasonCode").get(required(reasonCodeName, "reasonCodeName"));
        return (ReasonCode) found(code != null && code.getType() == type ? code : null, "ReasonCode", reasonCodeName);
    }

    public void deleteReasonCodeByType(String reasonCodeName, ReasonCodeType type) throws Exception {
        store.of("ReasonCode").remove(getReasonCodeByType(reasonCodeName, type).getName());
    }

    // ---- campaigns

    CampaignData campaign(String name) throws Exception {
        return (CampaignData) found(store.campaigns.get(required(name, "campaignName")), "Campaign", name);
    }

    CampaignData campaign(String name, CampaignType type) throws Exception {
        CampaignData c = campaign(name);
        if (c.type != type) {
            throw fault("WrongCampaignType", "", "Campaign " + name + " is " + c.type + ", not " + type);
        }
        return c;
    }

    void createCampaign(Object campaign, CampaignType type) throws Exception {
        String name = required(nameOf(campaign), "campaign name");
        if (store.campaigns.containsKey(name)) {
            throw fault("AlreadyExists", "Campaign", "Campaign " + name + " already exists");
        }
        CampaignData c = new CampaignData();
        c.campaign = campaign;
        c.type = type;
        store.campaigns.put(name, c);
    }

    public void createOutboundCampaign(OutboundCampaign campaign) throws Exception {
        createCampaign(campaign, CampaignType.OUTBOUND);
    }

    public void createInboundCampaign(InboundCampaign campaign) throws Exception {
        createCampaign(campaign, CampaignType.INBOUND);
    }

    public void createAutodialCampaign(AutodialCampaign campaign) throws Exception {
        createCampaign(campaign, CampaignType.AUTODIAL);
    }

    Object withState(CampaignData c) throws Exception {
        PropertyUtils.setProperty(c.campaign, "state", c.state);
        return c.campaign;
    }

    public OutboundCampaign getOutboundCampaign(String name) throws Exception {
        return (OutboundCampaign) withState(campaign(name, CampaignType.OUTBOUND));
    }

    public InboundCampaign getInboundCampaign(String name) throws Exception {
        return (InboundCampaign) withState(campaign(name, CampaignType.INBOUND));
    }

    public AutodialCampaign getAutodialCampaign(String name) throws Exception {
        return (AutodialCampaign) withState(campaign(name, CampaignType.AUTODIAL));
    }

    void modifyCampaign(Object campaign, CampaignType type) throws Exception {
        campaign(nameOf(campaign), type).campaign = campaign;
    }

    public void modifyOutboundCampaign(OutboundCampaign campaign) throws Exception {
        modifyCampaign(campaign, CampaignType.OUTBOUND);
    }

    public void modifyInboundCampaign(InboundCampaign campaign) throws Exception {
        modifyCampaign(campaign, CampaignType.INBOUND);
    }

    public void modifyAutodialCampaign(AutodialCampaign campaign) throws Exception {
        modifyCampaign(campaign, CampaignType.AUTODIAL);
    }

    public Collection<Campaign> getCampaigns(String pattern, CampaignType type) throws Exception {
        List<Campaign> campaigns = new ArrayList<>();
        for (Map.Entry<String, CampaignData> e : store.campaigns.entrySet()) {
            CampaignData c = e.getValue();
            if (matches(pattern, e.getKey()) && (type == null || type == c.type)) {
                Campaign campaign = new Campaign();
                campaign.setName(e.getKey());
                campaign.setDescription((String) PropertyUtils.getProperty(c.campaign, "description"));
                campaign.setType(c.type);
                campaign.setState(c.state);
                campaigns.add(campaign);
            }
        }
        return campaigns;
    }

    public void deleteCampaign(String name) throws Exception {
        if (campaign(name).state != CampaignState.NOT_RUNNING) {
            throw fault("WrongCampaignState", "", "Campaign " + name + " is " + campaign(name).state);
        }
        store.campaigns.remove(name);
    }

    public void renameCampaign(String name, String newName) throws Exception {
        CampaignData c = campaign(name);
        if (store.campaigns.containsKey(required(newName, "newName"))) {
            throw fault("AlreadyExists", "Campaign", "Campaign " + newName + " already exists");
        }
        PropertyUtils.setProperty(c.campaign, "name", newName);
        store.campaigns.put(newName, store.campaigns.remove(name));
    }

    void state(String name, CampaignState from, CampaignState to) throws Exception {
        CampaignData c = campaign(name);
        if (from != null && c.state != from) {
            throw fault("CampaignStateUpdate", "", "Campaign " + name + " is " + c.state);
        }
        c.state = to;
    }

    public void startCampaign(String campaignName) throws Exception {
        state(campaignName, CampaignState.NOT_RUNNING, CampaignState.RUNNING);
    }

    public void stopCampaign(String campaignName) throws Exception {
        state(campaignName, CampaignState.RUNNING, CampaignState.NOT_RUNNING);
    }

    public void forceStopCampaign(String campaignName) throws Exception {
        state(campaignName, null, CampaignState.NOT_RUNNING);
    }

    public void resetCampaign(String campaignName) throws Exception {
        if (campaign(campaignName).type == CampaignType.INBOUND) {
            throw fault("WrongCampaignType", "", "Campaign " + campaignName + " is inbound");
        }
        state(campaignName, CampaignState.NOT_RUNNING, CampaignState.NOT_RUNNING);
    }

    public void resetListPosition(String name) throws Exception {
        campaign(name);
    }

    public void resetCampaignDispositions(String campaignName, Collection<String> dispositions, Date after, Date before) throws Exception {
        CampaignData c = campaign(campaignName);
        if (after != null && before != null && after.after(before)) {
            throw fault("InvalidDateRange", "", "after is later than before");
        }
        for (String d : dispositions == null ? Collections.<String>emptyList() : dispositions) {
            found(c.dispositions.contains(d) ? d : null, "Disposition", d);
        }
    }

    public CampaignState getCampaignState(String campaignName, Long waitUntilChange) throws Exception {
        return campaign(campaignName).state;
    }

    public void addListsToCampaign(String campaignName, Collection<ListState> lists) throws Exception {
        CampaignData c = campaign(campaignName);
        if (c.type == CampaignType.INBOUND) {
            throw fault("WrongCampaignType", "", "Campaign " + campaignName + " is inbound");
        }
        for (ListState list : lists == null ? Collections.<ListState>emptyList() : lists) {
            list(list.getListName());
            if (c.lists.containsKey(list.getListName())) {
                throw fault("ListAlreadyAssigned", "", "List " + list.getListName() + " is already assigned");
            }
            c.lists.put(list.getListName(), list);
        }
    }

    public Collection<ListState> getListsForCampaign(String campaignName) throws Exception {
        return new ArrayList<>(campaign(campaignName).lists.values());
    }

    public void modifyCampaignLists(String campaignName, Collection<ListState> lists) throws Exception {
        CampaignData c = campaign(campaignName);
        for (ListState list : lists) {
            found(c.lists.containsKey(list.getListName()) ? list : null, "List", list.getListName());
            c.lists.put(list.getListName(), list);
        }
    }

    public void removeListsFromCampaign(String campaignName, Collection<String> lists) throws Exception {
        CampaignData c = campaign(campaignName);
        for (String list : lists) {
            if (c.lists.remove(list) == null) {
                throw fault("ListIsNotAssigned", "", "List " + list + " is not assigned");
            }
        }
    }

    /** Adds names to (or removes them from) a campaign's assignment, each name checked by the check. */
    void assign(Set<String> assigned, Collection<String> names, String entity, boolean add, Map<String, ?> known) throws Exception {
        for (String name : names == null ? Collections.<String>emptyList() : names) {
            if (known != null) {
                found(known.get(required(name, entity)), entity, name);
            }
            if (add && !assigned.add(name)) {
                throw fault(entity + "AlreadyAssigned", "", entity + " " + name + " is already assigned");
            }
            if (!add && !assigned.remove(name)) {
                throw fault(entity + "IsNotAssigned", "", entity + " " + name + " is not assigned");
            }
        }
    }

    public void addSkillsToCampaign(String campaignName, Collection<String> skills) throws Exception {
        assign(campaign(campaignName).skills, skills, "Skill", true, store.of("Skill"));
    }

    public void removeSkillsFromCampaign(String campaignName, Collection<String> skills) throws Exception {
        assign(campaign(campaignName).skills, skills, "Skill", false, null);
    }

    public void addDispositionsToCampaign(String campaignName, Collection<String> dispositions, Boolean skipPreview) throws Exception {
        assign(campaign(campaignName).dispositions, dispositions, "Disposition", true, store.of("Disposition"));
    }

    public void removeDispositionsFromCampaign(String campaignName, Collection<String> dispositions) throws Exception {
        assign(campaign(campaignName).dispositions, dispositions, "Disposition", false, null);
    }

    public void addDNISToCampaign(String campaignName, Collection<String> dnisList) throws Exception {
        CampaignData c = campaign(campaignName, CampaignType.INBOUND);
        for (String dnis : dnisList == null ? Collections.<String>emptyList() : dnisList) {
            if (store.campaigns.values().stream().anyMatch(o -> o.dnis.contains(dnis))) {
                throw fault("DNISAlreadyAssigned", "", "DNIS " + dnis + " is already assigned");
            }
            store.of("DNIS").put(required(dnis, "DNIS"), dnis);
        }
        assign(c.dnis, dnisList, "DNIS", true, null);
    }

    public void removeDNISFromCampaign(String campaignName, Collection<String> dnisList) throws Exception {
        assign(campaign(campaignName, CampaignType.INBOUND).dnis, dnisList, "DNIS", false, null);
    }

    public Collection<String> getCampaignDNISList(String campaignName) throws Exception {
        return new ArrayList<>(campaign(campaignName, CampaignType.INBOUND).dnis);
    }

    public Collection<String> getDNISList(Boolean selectUnassigned) {
        return store.of("DNIS").keySet().stream().filter(d -> !Boolean.TRUE.equals(selectUnassigned)
                || store.campaigns.values().stream().noneMatch(c -> c.dnis.contains(d))).collect(Collectors.toList());
    }

    public void setIvrScriptOwnership(String ivrScriptName, Boolean othersCanCopy) throws Exception {
        found(store.of("IVRScript").get(required(ivrScriptName, "ivrScriptName")), "Object", ivrScriptName);
        IvrScriptOwnership ownership = new IvrScriptOwnership();
        ownership.setIvrScriptName(ivrScriptName);
        ownership.setOwnerUserName(userName);
        ownership.setOthersCanCopy(othersCanCopy);
        store.of("IvrScriptOwnership").put(ivrScriptName, ownership);
    }

    // ---- do-not-call list

    public Collection<String> checkDncForNumbers(Collection<String> numbers) {
        return numbers.stream().filter(store.dnc::contains).collect(Collectors.toList());
    }

    public int addNumbersToDnc(Collection<String> numbers) {
        return (int) numbers.stream().filter(store.dnc::add).count();
    }

    public int removeNumbersFromDnc(Collection<String> numbers) {
        return (int) numbers.stream().filter(store.dnc::remove).count();
    }

    // ---- prompts

    void addPrompt(PromptInfo prompt, Object content, boolean replace) throws Exception {
        String name = required(prompt == null ? null : prompt.getName(), "prompt name");
        if (content instanceof DataHandler) {
            DataHandler data = bytes((DataHandler) content);
            byte[] wav = data.getInputStream().readAllBytes();
            if (wav.length < 12 || !new String(wav, 0, 4, "US-ASCII").equals("RIFF") || !new String(wav, 8, 4, "US-ASCII").equals("WAVE")) {
                throw fault("WavFileUploadFailed", "", "The file of prompt " + name + " is not a WAV file");
            }
            content = data;
        }
        if (replace) {
            found(store.of("Prompt").get(name), "Prompt", name);
        } else if (store.of("Prompt").containsKey(name)) {
            throw fault("AlreadyExists", "Prompt", "Prompt " + name + " already exists");
        }
        store.of("Prompt").put(name, prompt);
        store.of("PromptContent").put(name, content);
    }

    public void addPromptWav(PromptInfo prompt, DataHandler data) throws Exception {
        addPrompt(prompt, data, false);
    }

    public void addPromptWavInline(PromptInfo prompt, DataHandler data) throws Exception {
        addPrompt(prompt, data, false);
    }

    public void addPromptTTS(PromptInfo prompt, TtsInfo tts) throws Exception {
        addPrompt(prompt, tts, false);
    }

    public void modifyPromptWav(PromptInfo prompt, DataHandler data) throws Exception {
        addPrompt(prompt, data, true);
    }

    public void modifyPromptWavInline(PromptInfo prompt, DataHandler data) throws Exception {
        addPrompt(prompt, data, true);
    }

    public void modifyPromptTTS(PromptInfo prompt, TtsInfo tts) throws Exception {
        addPrompt(prompt, tts, true);
    }

    public void deleteLanguagePrompt(String promptName, String language) throws Exception {
        PromptInfo prompt = (PromptInfo) store.of("Prompt").get(required(promptName, "promptName"));
        if (prompt == null || !Objects.equals(prompt.getLanguage(), language)) {
            throw fault(prompt == null ? "PromptNotFound" : "PromptWithTheLanguageNotFound", "",
                    "Prompt " + promptName + " in " + language + " not found");
        }
        store.of("Prompt").remove(promptName);
        store.of("PromptContent").remove(promptName);
    }

    // ---- reports: they finish at once; their rows are what the server holds, one row a kind of object

    ReportRowData report() {
        Map<String, Integer> counts = new LinkedHashMap<>();
        counts.put("List", store.lists.size());
        counts.put("Contact", store.contacts.size());
        counts.put("Campaign", store.campaigns.size());
        store.objects.forEach((kind, objects) -> counts.put(kind, objects.size()));
        ReportRowData data = new ReportRowData();
        data.setHeaders(Arrays.asList("OBJECT TYPE", "COUNT"));
        List<RecordData> rows = new ArrayList<>();
        counts.forEach((kind, count) -> {
            RecordData row = new RecordData();
            row.setFields(Arrays.asList(kind, Integer.toString(count)));
            rows.add(row);
        });
        data.setRecords(rows);
        return data;
    }

    static String csv(ReportRowData data) {
        StringBuilder csv = new StringBuilder(String.join(",", data.getHeaders())).append('\n');
        data.getRecords().forEach(r -> csv.append(String.join(",", r.getFields())).append('\n'));
        return csv.toString();
    }

    public String runReport(String folderName, String reportName, CustomReportCriteria criteria) throws Exception {
        required(folderName, "folderName");
        required(reportName, "reportName");
        if (criteria == null || criteria.getTime() == null) {
            throw fault("MissedArgument", "", "criteria time is missing");
        }
        String id = newId();
        store.results.put(id, report());
        return id;
    }

    public boolean isReportRunning(String identifier, long timeout) throws Exception {
        result(identifier);
        return false;
    }

    public ReportRowData getReportResult(String identifier) throws Exception {
        return (ReportRowData) result(identifier);
    }

    public String getReportResultCsv(String identifier) throws Exception {
        return csv(getReportResult(identifier));
    }

    public ReportRowData getAgentAuditReport(com.syratec.ws.admin.service.ReportTimeCriteria time,
                                             com.syratec.ws.admin.service.AgentAuditReportCriteria criteria) {
        return report();
    }

    public String getAgentAuditReportCsv(com.syratec.ws.admin.service.ReportTimeCriteria time,
                                         com.syratec.ws.admin.service.AgentAuditReportCriteria criteria) {
        return csv(report());
    }

    public ReportRowData getCallLogReport(com.syratec.ws.admin.service.ReportTimeCriteria time,
                                          com.syratec.ws.admin.service.CallLogReportCriteria criteria) {
        return report();
    }

    public String getCallLogReportCsv(com.syratec.ws.admin.service.ReportTimeCriteria time,
                                      com.syratec.ws.admin.service.CallLogReportCriteria criteria) {
        return csv(report());
    }

    // ---- configuration

    public void createCallVariablesGroup(String name, String description) throws Exception {
        CallVariablesGroup group = new CallVariablesGroup();
        group.setName(required(name, "name"));
        group.setDescription(description);
        if (store.of("CallVariablesGroup").putIfAbsent(name, group) != null) {
            throw fault("AlreadyExists", "", "Call variables group " + name + " already exists");
        }
    }

    public void modifyCallVariablesGroup(String name, String description) throws Exception {
        ((CallVariablesGroup) found(store.of("CallVariablesGroup").get(required(name, "name")), "Object", name)).setDescription(description);
    }

    public Collection<CallVariablesGroup> getCallVariableGroups(String pattern) throws Exception {
        List<CallVariablesGroup> groups = new ArrayList<>();
        for (Object o : store.of("CallVariablesGroup").values()) {
            CallVariablesGroup group = (CallVariablesGroup) o;
            if (matches(pattern, group.getName())) {
                group.setVariables(getCallVariables(null, group.getName()));
                groups.add(group);
            }
        }
        return groups;
    }

    public void createCallVariable(CallVariable variable) throws Exception {
        found(store.of("CallVariablesGroup").get(required(variable.getGroup(), "group")), "Object", variable.getGroup());
        String key = variable.getGroup() + "." + required(variable.getName(), "name");
        if (store.of("CallVariable").putIfAbsent(key, variable) != null) {
            throw fault("AlreadyExists", "", "Call variable " + key + " already exists");
        }
    }

    public void modifyCallVariable(CallVariable variable) throws Exception {
        String key = variable.getGroup() + "." + variable.getName();
        found(store.of("CallVariable").get(key), "Object", key);
        store.of("CallVariable").put(key, variable);
    }

    public void deleteCallVariable(String name, String groupName) throws Exception {
        found(store.of("CallVariable").remove(groupName + "." + name), "Object", groupName + "." + name);
    }

    public Collection<CallVariable> getCallVariables(String pattern, String groupName) throws Exception {
        List<CallVariable> variables = new ArrayList<>();
        for (Object o : store.of("CallVariable").values()) {
            CallVariable variable = (CallVariable) o;
            if (matches(pattern, variable.getName()) && (groupName == null || groupName.equals(variable.getGroup()))) {
                variables.add(variable);
            }
        }
        return variables;
    }

    public SpeedDialNumber createSpeedDialNumber(String code, String number, String description) throws Exception {
        SpeedDialNumber speedDial = new SpeedDialNumber();
        speedDial.setCode(required(code, "code"));
        speedDial.setNumber(required(number, "number"));
        speedDial.setDescription(description);
        if (store.of("SpeedDialNumber").containsKey(code)) {
            throw fault("IncorrectArgument", "", "Speed dial code " + code + " is in use");
        }
        store.of("SpeedDialNumber").put(code, speedDial);
        return speedDial;
    }

    public void removeSpeedDialNumber(String code) throws Exception {
        if (store.of("SpeedDialNumber").remove(required(code, "code")) == null) {
            throw fault("IncorrectArgument", "", "No speed dial code " + code);
        }
    }

    public void setDialingRules(Collection<com.syratec.ws.admin.service.DialingRule> rules, Collection<String> removeRules) {
        if (removeRules != null) {
            removeRules.forEach(store.of("DialingRule")::remove);
        }
        if (rules != null) {
            rules.forEach(r -> store.of("DialingRule").put(nameOf(r), r));
        }
    }

    /** The domain has one configuration: v2 reads and writes it, in its own type, as the v1 calls do. */
    public com.syratec.ws.admin.service.v2.types.VCCConfiguration getVCCConfigurationV2() throws Exception {
        return CommonUtils.copy(byName(AdminSession.class.getMethod("getVCCConfiguration"), new Object[0]),
                new com.syratec.ws.admin.service.v2.types.VCCConfiguration());
    }

    public void modifyVCCConfigurationV2(com.syratec.ws.admin.service.v2.types.VCCConfiguration configuration) throws Exception {
        byName(AdminSession.class.getMethod("modifyVCCConfiguration", VCCConfiguration.class),
                new Object[]{CommonUtils.copy(configuration, new VCCConfiguration())});
    }

    public Collection<String> getAvailableLocales() {
        return LOCALES;
    }

    public String getLocale() {
        return store.locale;
    }

    void locale(String localeName) throws Exception {
        if (!LOCALES.contains(required(localeName, "localeName"))) {
            throw fault("LocaleNotFound", "", "Locale " + localeName + " not found");
        }
    }

    public void setLocale(String localeName) throws Exception {
        locale(localeName);
        store.locale = localeName;
    }

    public Collection<AdminConfigTranslation> getConfigurationTranslations(String localeName) throws Exception {
        locale(localeName);
        List<AdminConfigTranslation> translations = new ArrayList<>();
        store.of("Translation." + localeName).values().forEach(t -> translations.add((AdminConfigTranslation) t));
        return translations;
    }

    public Collection<AdminConfigTranslation> updateConfigurationTranslations(String localeName, Collection<AdminConfigTranslation> diff) throws Exception {
        locale(localeName);
        diff.forEach(t -> store.of("Translation." + localeName).put(t.getName(), t));
        return getConfigurationTranslations(localeName);
    }

    // ---- supervisor: session, station and monitoring

    void initialized() throws Exception {
        if (viewSettings == null) {
            throw fault("SessionNotInitialized", "", "Call setSessionParameters first");
        }
    }

    public void setSessionParameters(ViewSettings settings) {
        viewSettings = settings;
    }

    public ViewSettings getSessionParameters() throws Exception {
        initialized();
        return viewSettings;
    }

    public StationParameters loginStation(String stationName, boolean forceLogoutSession, String appType, Integer idleTimeOut) throws Exception {
        required(stationName, "stationName");
        for (WsSessionStandIn other : sessions.values()) {
            if (other != this && other.station != null && stationName.equals(other.station.getStationName()) && !forceLogoutSession) {
                throw fault("UserLimitReached", "", "Station " + stationName + " is taken by " + other.userName);
            }
        }
        station = new StationParameters();
        station.setStationName(stationName);
        station.setStationType(attributes instanceof SupervisorSessionAttributes
                ? ((SupervisorSessionAttributes) attributes).getStationType() : null);
        return station;
    }

    public ConnectStationResult reconnectStation() throws Exception {
        loggedIn();
        ConnectStationResult result = new ConnectStationResult();
        result.setStationName(station.getStationName());
        result.setConnected(true);
        return result;
    }

    void loggedIn() throws Exception {
        if (station == null) {
            throw fault("StationNotLoggedIn", "", "Log in a station first");
        }
    }

    String agent(String agentName) throws Exception {
        loggedIn();
        found(store.of("User").get(required(agentName, "agentName")), "Agent", agentName);
        return agentName;
    }

    public void startMonitoring(String agentName, MonitoringMode mode) throws Exception {
        monitored.put(agent(agentName), mode == null ? MonitoringMode.SILENT : mode);
    }

    public void stopMonitoring(String agentName) throws Exception {
        if (monitored.remove(agent(agentName)) == null) {
            throw fault("AgentMonitor", "", "Agent " + agentName + " is not monitored");
        }
    }

    public Collection<MonitoringSupervisor> getMonitoringSupervisors(String agentName) throws Exception {
        agent(agentName);
        List<MonitoringSupervisor> supervisors = new ArrayList<>();
        for (WsSessionStandIn s : sessions.values()) {
            if (s.monitored.containsKey(agentName)) {
                MonitoringSupervisor m = new MonitoringSupervisor();
                m.setUserName(s.userName);
                m.setMode(s.monitored.get(agentName));
                supervisors.add(m);
            }
        }
        return supervisors;
    }

    // ---- supervisor: statistics, from the users, skills and campaigns the server holds

    static final Map<StatisticType, List<String>> COLUMNS = new LinkedHashMap<>();

    static {
        COLUMNS.put(StatisticType.AGENT_STATE, Arrays.asList("Username", "Full Name", "State", "Skills", "Monitored By"));
        COLUMNS.put(StatisticType.AGENT_STATISTICS, Arrays.asList("Username", "Calls", "Skills"));
        COLUMNS.put(StatisticType.ACD_STATUS, Arrays.asList("Skill Name", "Agents", "Calls In Queue"));
        COLUMNS.put(StatisticType.CAMPAIGN_STATE, Arrays.asList("Campaign Name", "Type", "State"));
        COLUMNS.put(StatisticType.INBOUND_CAMPAIGN_STATISTICS, Arrays.asList("Campaign Name", "State", "DNIS"));
        COLUMNS.put(StatisticType.OUTBOUND_CAMPAIGN_STATISTICS, Arrays.asList("Campaign Name", "State", "Lists"));
    }

    public Row getColumnNames(StatisticType type) throws Exception {
        initialized();
        Row row = new Row();
        if (type == null) {
            throw fault("MissedArgument", "", "statisticType is missing");
        }
        row.setValues(COLUMNS.get(type));
        return row;
    }

    List<Map<String, String>> statistic(StatisticType type) {
        List<Map<String, String>> rows = new ArrayList<>();
        if (type == StatisticType.AGENT_STATE || type == StatisticType.AGENT_STATISTICS) {
            for (Object o : store.of("User").values()) {
                UserInfo user = (UserInfo) o;
                String name = user.getGeneralInfo().getUserName();
                boolean loggedIn = sessions.keySet().stream().anyMatch(k -> k.endsWith(":" + name));
                Map<String, String> row = new LinkedHashMap<>();
                row.put("Username", name);
                row.put("Full Name", user.getGeneralInfo().getFullName());
                row.put("State", loggedIn ? "READY" : "LOGGED_OUT");
                row.put("Calls", "0");
                row.put("Skills", user.getSkills().stream().map(UserSkill::getSkillName).collect(Collectors.joining(";")));
                row.put("Monitored By", sessions.values().stream().filter(s -> s.monitored.containsKey(name))
                        .map(s -> s.userName).collect(Collectors.joining(";")));
                rows.add(row);
            }
        } else if (type == StatisticType.ACD_STATUS) {
            for (String skill : store.of("Skill").keySet()) {
                Map<String, String> row = new LinkedHashMap<>();
                row.put("Skill Name", skill);
                row.put("Agents", Long.toString(store.of("User").values().stream()
                        .filter(u -> ((UserInfo) u).getSkills().stream().anyMatch(s -> skill.equals(s.getSkillName()))).count()));
                row.put("Calls In Queue", "0");
                rows.add(row);
            }
        } else {
            store.campaigns.forEach((name, c) -> {
                Map<String, String> row = new LinkedHashMap<>();
                row.put("Campaign Name", name);
                row.put("Type", c.type.name());
                row.put("State", c.state.name());
                row.put("DNIS", String.join(";", c.dnis));
                row.put("Lists", String.join(";", c.lists.keySet()));
                if (type == StatisticType.CAMPAIGN_STATE || (c.type == CampaignType.INBOUND) == (type == StatisticType.INBOUND_CAMPAIGN_STATISTICS)) {
                    rows.add(row);
                }
            });
        }
        return rows;
    }

    static List<Row> rows(List<Map<String, String>> rows, Collection<String> columns) {
        List<Row> result = new ArrayList<>();
        for (Map<String, String> r : rows) {
            Row row = new Row();
            row.setValues(columns.stream().map(c -> r.getOrDefault(c, "")).collect(Collectors.toList()));
            result.add(row);
        }
        return result;
    }

    public Statistics getStatistics(StatisticType type, Row columnNames, Boolean showOnlyMySkills) throws Exception {
        Row columns = getColumnNames(type);
        if (columnNames != null && columnNames.getValues() != null && !columnNames.getValues().isEmpty()) {
            for (String column : columnNames.getValues()) {
                if (!columns.getValues().contains(column)) {
                    throw fault("UnknownColumn", "", "Unknown column " + column + " of " + type);
                }
            }
            columns = columnNames;
        }
        Statistics statistics = new Statistics();
        statistics.setType(type);
        statistics.setTimestamp(System.currentTimeMillis());
        statistics.setColumns(columns);
        statistics.setRows(rows(statistic(type), columns.getValues()));
        requested.put(type, statistics.getTimestamp());
        store.of("Columns." + userName).put(type.name(), columns.getValues());
        return statistics;
    }

    public StatisticsUpdate getStatisticsUpdate(StatisticType type, long previousTimestamp, long timeout, Boolean showOnlyMySkills) throws Exception {
        initialized();
        if (!requested.containsKey(type)) {
            throw fault("StatisticsNotRequested", "", "Call getStatistics for " + type + " first");
        }
        if (previousTimestamp > System.currentTimeMillis()) {
            throw fault("UnknownTimestamp", "", "Unknown timestamp " + previousTimestamp);
        }
        StatisticsUpdate update = new StatisticsUpdate();
        update.setType(type);
        update.setPreviousTimestamp(previousTimestamp);
        update.setLastTimestamp(System.currentTimeMillis());
        @SuppressWarnings("unchecked")
        Collection<String> columns = (Collection<String>) store.of("Columns." + userName).get(type.name());
        update.setRows(rows(statistic(type), columns));
        requested.put(type, update.getLastTimestamp());
        return update;
    }

    public Collection<WSSkill> getMySkillsIds() throws Exception {
        initialized();
        List<WSSkill> skills = new ArrayList<>();
        long id = 0;
        for (String name : store.of("Skill").keySet()) {
            WSSkill skill = new WSSkill();
            skill.setId(++id);
            skill.setName(name);
            skills.add(skill);
        }
        return skills;
    }

    public Collection<WSAgentGroup> getMyGroupIds() throws Exception {
        initialized();
        List<WSAgentGroup> groups = new ArrayList<>();
        long id = 0;
        for (String name : store.of("AgentGroup").keySet()) {
            WSAgentGroup group = new WSAgentGroup();
            group.setId(++id);
            group.setName(name);
            groups.add(group);
        }
        return groups;
    }

    public Collection<String> getDispositionsNames() throws Exception {
        initialized();
        return new ArrayList<>(store.of("Disposition").keySet());
    }

    public Collection<SupervisorPermission> getMyPermissions() {
        return Arrays.asList(SupervisorPermission.values());
    }

    public WSUserLimits getUserLimits() {
        WSUserLimits limits = new WSUserLimits();
        limits.setMaxLoggedInUsers(100);
        limits.setLoggedInUsers(sessions.size());
        return limits;
    }

    // ---- supervisor: chat and messages

    public Collection<WSUserRoledId> getLoggedInUsers() throws Exception {
        initialized();
        List<WSUserRoledId> users = new ArrayList<>();
        for (WsSessionStandIn s : sessions.values()) {
            WSUserRoledId user = new WSUserRoledId();
            user.setUserName(s.userName);
            user.setRole(s.role);
            UserInfo info = (UserInfo) store.of("User").get(s.userName);
            user.setFullName(info == null ? s.userName : info.getGeneralInfo().getFullName());
            users.add(user);
        }
        return users;
    }

    void deliver(WsSessionStandIn to, String text) {
        to.messages.add(new Object[]{System.nanoTime(), userName + ": " + text});
    }

    Set<String> chat(String chatId) throws Exception {
        initialized();
        Set<String> chat = store.chats.get(required(chatId, "chatId"));
        if (chat == null || !chat.contains(userName)) {
            throw fault("WSChat", "", "No chat " + chatId + " of " + userName);
        }
        return chat;
    }

    WsSessionStandIn session(WSRoledId user) throws Exception {
        if (user == null) {
            throw fault("MissedArgument", "", "user is missing");
        }
        for (WsSessionStandIn s : sessions.values()) {
            if (s.userName.equals(user.getUserName())) {
                return s;
            }
        }
        throw fault("WSChat", "", "User " + user.getUserName() + " is not logged in");
    }

    public String createChatSession() throws Exception {
        initialized();
        String id = newId();
        store.chats.put(id, new LinkedHashSet<>(Collections.singleton(userName)));
        return id;
    }

    public void closeChatSession(String chatId) throws Exception {
        chat(chatId);
        store.chats.remove(chatId);
    }

    public void sendChatInvite(String chatId, WSRoledId user) throws Exception {
        chat(chatId);
        deliver(session(user), "invites you to chat " + chatId);
        store.chats.get(chatId).add(user.getUserName());
    }

    public void acceptChatInvite(String chatId, boolean accepted) throws Exception {
        Set<String> chat = chat(chatId);
        if (!accepted) {
            chat.remove(userName);
        }
    }

    public void removeUserFromChat(String chatId, WSRoledId user) throws Exception {
        if (!chat(chatId).remove(session(user).userName)) {
            throw fault("WSChat", "", "User " + user.getUserName() + " is not in chat " + chatId);
        }
    }

    public void sendMsgToChat(String chatId, String text) throws Exception {
        Set<String> chat = chat(chatId);
        for (WsSessionStandIn s : sessions.values()) {
            if (chat.contains(s.userName)) {
                deliver(s, required(text, "text"));
            }
        }
    }

    public WSChatMessages receiveMessages(long previousTimestamp, long timeout) throws Exception {
        initialized();
        WSChatMessages result = new WSChatMessages();
        result.setMessages(messages.stream().filter(m -> (Long) m[0] > previousTimestamp).map(m -> (String) m[1])
                .collect(Collectors.toList()));
        result.setLastTimestamp(messages.isEmpty() ? previousTimestamp : (Long) messages.get(messages.size() - 1)[0]);
        return result;
    }

    public void sendBroadcastMessages(BroadcastType type, long specId, String text) throws Exception {
        initialized();
        required(text, "text");
        for (WsSessionStandIn s : sessions.values()) {
            deliver(s, "[" + (type == null ? BroadcastType.ALL : type) + "] " + text);
        }
    }

    public void sendInfoMessage(WSRoledId user, String text) throws Exception {
        initialized();
        deliver(session(user), required(text, "text"));
    }
}
