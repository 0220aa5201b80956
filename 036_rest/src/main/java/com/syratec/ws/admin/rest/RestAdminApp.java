/*
 * Builds the JAX-RS application for the REST admin API. Every endpoint and provider comes out of a
 * ServiceLocator stored as a servlet context attribute, and none is created with new. The first
 * getSingletons call looks up the locator and fills one set, in this order: resource objects, then
 * exception mappers, then filters, interceptors and body readers and writers. Later calls return
 * the same set without touching the locator again. getClasses stays empty, so the container learns
 * of every component only through the singletons set.
 */
package com.syratec.ws.admin.rest;

import com.syratec.ws.admin.rest.agentgroups.resource.AgentGroupResourceProvider;
import com.syratec.ws.admin.rest.anigroups.localanis.resource.LocalAniResourceProvider;
import com.syratec.ws.admin.rest.anigroups.resource.AniGroupResourceProvider;
import com.syratec.ws.admin.rest.api.dialingrules.resource.DialingRulesResourceProvider;
import com.syratec.ws.admin.rest.api.dispositions.cav.resource.ReportingCallVariableResourceProvider;
import com.syratec.ws.admin.rest.api.dispositions.notifications.agent.resource.AgentNotificationResourceProvider;
import com.syratec.ws.admin.rest.api.dispositions.notifications.email.resource.EmailNotificationResourceProvider;
import com.syratec.ws.admin.rest.api.dispositions.resource.DispositionResourceProvider;
import com.syratec.ws.admin.rest.api.domainsettings.five9access.resource.Five9AccessResourceProvider;
import com.syratec.ws.admin.rest.api.domainsettings.passwordpolicies.resource.PasswordPolicyResourceProvider;
import com.syratec.ws.admin.rest.api.export.recordings.advanced.destinations.resource.UploadDestinationResourceProvider;
import com.syratec.ws.admin.rest.api.export.recordings.advanced.resource.AdvancedRecordingSettingsResourceProvider;
import com.syratec.ws.admin.rest.api.export.recordings.advanced.rules.patterns.resource.UploadPatternResourceProvider;
import com.syratec.ws.admin.rest.api.export.recordings.advanced.rules.resource.UploadRuleResourceProvider;
import com.syratec.ws.admin.rest.api.export.recordings.resource.ExportCallRecordingResourceProvider;
import com.syratec.ws.admin.rest.api.export.recordings.variables.resource.ExportVariableResourceProvider;
import com.syratec.ws.admin.rest.api.export.reports.resource.ExportScheduledReportResourceProvider;
import com.syratec.ws.admin.rest.api.export.resource.FileExportResourceProvider;
import com.syratec.ws.admin.rest.api.export.transcripts.resource.ExportTranscriptsResourceProvider;
import com.syratec.ws.admin.rest.api.passwordrestrictions.global.resource.GlobalPasswordRestrictionsResourceProvider;
import com.syratec.ws.admin.rest.api.passwordrestrictions.local.resource.LocalPasswordRestrictionsResourceProvider;
import com.syratec.ws.admin.rest.api.reasoncodes.resource.ReasonCodesResourceProvider;
import com.syratec.ws.admin.rest.api.systemsettings.dnises.resource.DnisResourceProvider;
import com.syratec.ws.admin.rest.api.systemsettings.resource.SystemSettingsResourceProvider;
import com.syratec.ws.admin.rest.api.systemsettings.stationgroups.resource.StationGroupResourceProvider;
import com.syratec.ws.admin.rest.api.systemsettings.stations.resource.StationResourceProvider;
import com.syratec.ws.admin.rest.authprofiles.resource.AuthProfileResourceProvider;
import com.syratec.ws.admin.rest.calllists.resource.CallListResourceProvider;
import com.syratec.ws.admin.rest.campaignprofiles.fieldviews.resource.CampaignProfileFieldViewResourceProvider;
import com.syratec.ws.admin.rest.campaignprofiles.resource.CampaignProfileResourceProvider;
import com.syratec.ws.admin.rest.campaigns.actions.resource.AutodialCampaignActionsProvider;
import com.syratec.ws.admin.rest.campaigns.actions.resource.CampaignActionsResourceProvider;
import com.syratec.ws.admin.rest.campaigns.actions.resource.OutboundCampaignActionsProvider;
import com.syratec.ws.admin.rest.campaigns.resource.AutodialCampaignResourceProvider;
import com.syratec.ws.admin.rest.campaigns.resource.CampaignResourceProvider;
import com.syratec.ws.admin.rest.campaigns.resource.InboundCampaignResourceProvider;
import com.syratec.ws.admin.rest.campaigns.resource.OutboundCampaignResourceProvider;
import com.syratec.ws.admin.rest.certificates.resource.CertificateResourceProvider;
import com.syratec.ws.admin.rest.certificates.settings.resource.CertificateSettingsViewResourceProvider;
import com.syratec.ws.admin.rest.common.api.exceptionmapper.BadRequestExceptionMapper;
import com.syratec.ws.admin.rest.common.api.exceptionmapper.ConstraintViolationExceptionMapper;
import com.syratec.ws.admin.rest.common.api.exceptionmapper.DefaultExceptionMapper;
import com.syratec.ws.admin.rest.common.api.exceptionmapper.MethodNotAllowedExceptionMapper;
import com.syratec.ws.admin.rest.common.api.exceptionmapper.NotAcceptableExceptionMapper;
import com.syratec.ws.admin.rest.common.api.exceptionmapper.NotFoundExceptionMapper;
import com.syratec.ws.admin.rest.common.api.exceptionmapper.NotImplementedExceptionMapper;
import com.syratec.ws.admin.rest.common.api.exceptionmapper.ReaderExceptionMapper;
import com.syratec.ws.admin.rest.common.api.exceptionmapper.RestAdminExceptionMapper;
import com.syratec.ws.admin.rest.common.api.exceptionmapper.ServiceLocatorExceptionExceptionMapper;
import com.syratec.ws.admin.rest.common.api.exceptionmapper.UnrecognizedPropertyExceptionMapper;
import com.syratec.ws.admin.rest.common.api.exceptionmapper.UnsupportedMediaTypeExceptionMapper;
import com.syratec.ws.admin.rest.common.api.exceptionmapper.WebApplicationExceptionMapper;
import com.syratec.ws.admin.rest.common.api.exceptionmapper.validation.DomainValidationExceptionMapper;
import com.syratec.ws.admin.rest.common.di.locator.ServiceLocator;
import com.syratec.ws.admin.rest.common.interceptors.GZipInterceptor;
import com.syratec.ws.admin.rest.common.interceptors.MeteredInterceptor;
import com.syratec.ws.admin.rest.common.interceptors.PatchJaxRsV1Interceptor;
import com.syratec.ws.admin.rest.common.interceptors.RequestOptionsResponseFilter;
import com.syratec.ws.admin.rest.common.provider.CustomJacksonObjectMapper;
import com.syratec.ws.admin.rest.common.provider.PartialResponseJacksonProvider;
import com.syratec.ws.admin.rest.common.services.ServiceAttribute;
import com.syratec.ws.admin.rest.connectors.resource.ConnectorResourceProvider;
import com.syratec.ws.admin.rest.contactfields.resource.ContactFieldResourceProvider;
import com.syratec.ws.admin.rest.dnc.resource.DncResourceProvider;
import com.syratec.ws.admin.rest.domainsettings.ani.resource.AniSettingsResourceProvider;
import com.syratec.ws.admin.rest.domainsettings.campaign.resource.CampaignSettingsResourceProvider;
import com.syratec.ws.admin.rest.domainsettings.certificate.resource.CertificateSettingsResourceProvider;
import com.syratec.ws.admin.rest.domainsettings.email.resource.EmailSettingsResourceProvider;
import com.syratec.ws.admin.rest.domainsettings.kpi.resource.KpiSettingsResourceProvider;
import com.syratec.ws.admin.rest.domainsettings.locales.resource.DefaultLocaleResourceProvider;
import com.syratec.ws.admin.rest.domainsettings.locales.resource.LocalesResourceProvider;
import com.syratec.ws.admin.rest.domainsettings.locales.resource.TranslationResourceProvider;
import com.syratec.ws.admin.rest.domainsettings.other.coldtransfer.resource.ColdTransferSettingsResourceProvider;
import com.syratec.ws.admin.rest.domainsettings.other.countrycode.resource.CountryCodesResourceProvider;
import com.syratec.ws.admin.rest.domainsettings.other.extensions.resource.ExtensionsRangeSettingsResourceProvider;
import com.syratec.ws.admin.rest.domainsettings.other.taskdistribution.resource.TaskDistributionsResourceProvider;
import com.syratec.ws.admin.rest.domainsettings.other.ungrouped.resource.OtherSettingsResourceProvider;
import com.syratec.ws.admin.rest.domainsettings.outbound.resource.OutboundSettingsResourceProvider;
import com.syratec.ws.admin.rest.domainsettings.schedule.resource.ScheduleProvider;
import com.syratec.ws.admin.rest.domainsettings.sound.resource.SoundSettingsResourceProvider;
import com.syratec.ws.admin.rest.domainsettings.sso.resources.SSOCertificatesProvider;
import com.syratec.ws.admin.rest.domainsettings.sso.resources.SSOProvidersResourceProvider;
import com.syratec.ws.admin.rest.domainsettings.trustedip.resources.TrustedIpRangesProvider;
import com.syratec.ws.admin.rest.domainsettings.tzdialing.resource.TzDialingSettingsResourceProvider;
import com.syratec.ws.admin.rest.domainsettings.velocify.resource.VelocifySettingsResourceProvider;
import com.syratec.ws.admin.rest.domainsettings.web.resource.AllowedSitesSettingsResourceProvider;
import com.syratec.ws.admin.rest.domainsettings.web.resource.ClientAccessSettingsResourceProvider;
import com.syratec.ws.admin.rest.domainsettings.web.resource.SessionExpirationResourceProvider;
import com.syratec.ws.admin.rest.domainsettings.webcustomization.resource.WebCustomizationResourceProvider;
import com.syratec.ws.admin.rest.emails.attachments.resource.EmailAttachmentResourceProvider;
import com.syratec.ws.admin.rest.emails.templates.resource.EmailTemplateResourceProvider;
import com.syratec.ws.admin.rest.prompts.languages.resource.PromptLanguageResourceProvider;
import com.syratec.ws.admin.rest.prompts.resource.PromptResourceProvider;
import com.syratec.ws.admin.rest.resources.CallVariableGroups;
import com.syratec.ws.admin.rest.resources.CallVariables;
import com.syratec.ws.admin.rest.resources.CampaignScript;
import com.syratec.ws.admin.rest.resources.Skills;
import com.syratec.ws.admin.rest.resources.userprofiles.UserProfileFieldViews;
import com.syratec.ws.admin.rest.resources.userprofiles.UserProfiles;
import com.syratec.ws.admin.rest.scripts.resource.IconsResourceProvider;
import com.syratec.ws.admin.rest.scripts.resource.IvrXmlDefinitionResourceProvider;
import com.syratec.ws.admin.rest.scripts.resource.OwnershipResourceProvider;
import com.syratec.ws.admin.rest.scripts.resource.ScriptsResourceProvider;
import com.syratec.ws.admin.rest.scripts.source.resource.AlphanumericResourceProvider;
import com.syratec.ws.admin.rest.scripts.source.resource.GrammarFileResourceProvider;
import com.syratec.ws.admin.rest.security.filter.AuthInterceptor;
import com.syratec.ws.admin.rest.security.filter.RoleFilter;
import com.syratec.ws.admin.rest.security.filter.SatPermissionFilter;
import com.syratec.ws.admin.rest.security.filter.UserPermissionFilter;
import com.syratec.ws.admin.rest.speeddials.resource.SpeedDialsResourceProvider;
import com.syratec.ws.admin.rest.unicom.field.resource.UniComFieldResourceProvider;
import com.syratec.ws.admin.rest.unicom.resource.UniComResourceProvider;
import com.syratec.ws.admin.rest.users.resource.UserResourceProvider;
import com.syratec.ws.admin.rest.users.resource.greetings.GreetingsResourceProvider;
import com.syratec.ws.admin.rest.users.resource.reports.UserReportsResourceProvider;
import com.syratec.ws.admin.rest.users.resource.tickets.UserTicketsResourceProvider;
import com.syratec.ws.admin.rest.workflowrules.resource.WorkflowRuleResourceProvider;
import com.google.common.collect.ImmutableSet;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import javax.servlet.ServletContext;
import javax.ws.rs.core.Application;

import org.apache.commons.lang.Validate;
import org.jboss.resteasy.plugins.providers.multipart.MultipartFormDataReader;
import org.jboss.resteasy.plugins.providers.multipart.MultipartFormDataWriter;
import org.jboss.resteasy.spi.ResteasyProviderFactory;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Extends the standard JAX-RS Application. The container reads its two sets to find resources and
 * providers. All wiring here is deferred until getSingletons is first called, because the locator
 * can only be found once a ServletContext is reachable through RESTEasy.
 */
public class RestAdminApp extends Application {
	private static final Logger log = LoggerFactory.getLogger(RestAdminApp.class);

	/**
	 * Set to true only after initialize returns normally. It is volatile, so a thread that reads
	 * true also sees the writes that initialize made to the singletons set before the flag was
	 * written.
	 */
	private volatile boolean hasInitialized;
	/**
	 * Holds every registered object. It is a HashSet, so objects that are equal by equals collapse
	 * into one entry, and iteration order has no link to the order of the add calls below. It also
	 * accepts null, which the Guava sets built further down do not.
	 */
	private final Set<Object> singletons = new HashSet<>();

	/**
	 * Only logs; no lookup happens here. Creating the application therefore never fails for a
	 * missing locator or provider, and any such error shows up on the first getSingletons call
	 * instead.
	 */
	public RestAdminApp() {
		log.info("REST Admin Application");
	}

	@Override
	public Set<Object> getSingletons() {
		// Lazy start: the first caller pays for all the locator lookups, and later callers skip
		// straight to the return.
		if (!hasInitialized) {
			initialize();
			// The flag is written after initialize. If initialize throws, for example from the
			// notNull check or from a Guava builder rejecting a null, the flag stays false and the
			// next call runs initialize again, on top of whatever the set already holds.
			hasInitialized = true;
		}
		// Returns the live field, not a copy. Anything a caller adds to or removes from this set
		// changes what later calls return.
		return singletons;
	}

	private void initialize() {
		/* find the service locator */
		ServletContext servletContext = ResteasyProviderFactory.getContextData(ServletContext.class);
		// The locator comes from a servlet context attribute. Whatever put it there must have run
		// before the first getSingletons call, or the check below stops start-up.
		ServiceLocator serviceLocator = ServiceAttribute.FEATHER_DI.from(servletContext);
		// Commons-lang Validate throws IllegalArgumentException carrying the given message when
		// the locator is null. This happens before anything is added to the set, so a failed start
		// leaves the set empty and the flag false.
		Validate.notNull(serviceLocator, "serviceLocator");

		// createResources writes straight into singletons and returns that same set. This addAll
		// therefore meets only elements already present and adds nothing new. The next two calls
		// return separate immutable sets, whose contents are merged in here.
		singletons.addAll(createResources(serviceLocator));
		singletons.addAll(createExceptionMappers(serviceLocator));
		singletons.addAll(createInterceptors(serviceLocator));

		log.info("initialize complete");
	}

	/**
	 * Registers each endpoint as a single shared instance. Most lines resolve a provider bean from
	 * the locator and register the object its getResource returns, not the provider itself. Any
	 * entry added here is served for every request by that one object. The return value is the
	 * singletons field itself, not a new collection.
	 */
	private Collection<?> createResources(ServiceLocator serviceLocator) {
		// Shows the common pattern: instance resolves the provider class, and getResource hands
		// back the actual JAX-RS resource. If a provider returned null, the HashSet would still
		// accept it, unlike the Guava sets below.
		singletons.add(serviceLocator.instance(DncResourceProvider.class).getResource());
		singletons.add(serviceLocator.instance(FileExportResourceProvider.class).getResource());
		singletons.add(serviceLocator.instance(ExportVariableResourceProvider.class).getResource());
		singletons.add(serviceLocator.instance(ReasonCodesResourceProvider.class).getResource());
		singletons.add(serviceLocator.instance(DnisResourceProvider.class).getResource());
		singletons.add(serviceLocator.instance(UniComResourceProvider.class).getResource());
		singletons.add(serviceLocator.instance(UniComFieldResourceProvider.class).getResource());
		singletons.add(serviceLocator.instance(KpiSettingsResourceProvider.class).getResource());
		singletons.add(serviceLocator.instance(TzDialingSettingsResourceProvider.class).getResource());
		singletons.add(serviceLocator.instance(SpeedDialsResourceProvider.class).getResource());
		singletons.add(serviceLocator.instance(UploadDestinationResourceProvider.class).getResource());
		singletons.add(serviceLocator.instance(UploadRuleResourceProvider.class).getResource());
		singletons.add(serviceLocator.instance(UploadPatternResourceProvider.class).getResource());
		singletons.add(serviceLocator.instance(DispositionResourceProvider.class).getResource());
		singletons.add(serviceLocator.instance(PasswordPolicyResourceProvider.class).getResource());
		singletons.add(serviceLocator.instance(AdvancedRecordingSettingsResourceProvider.class).getResource());
		singletons.add(serviceLocator.instance(AniGroupResourceProvider.class).getResource());
		singletons.add(serviceLocator.instance(LocalAniResourceProvider.class).getResource());
		singletons.add(serviceLocator.instance(AniSettingsResourceProvider.class).getResource());
		singletons.add(serviceLocator.instance(OutboundSettingsResourceProvider.class).getResource());
		singletons.add(serviceLocator.instance(AuthProfileResourceProvider.class).getResource());
		singletons.add(serviceLocator.instance(CertificateResourceProvider.class).getResource());
		singletons.add(serviceLocator.instance(PromptResourceProvider.class).getResource());
		singletons.add(serviceLocator.instance(PromptLanguageResourceProvider.class).getResource());
		singletons.add(serviceLocator.instance(WorkflowRuleResourceProvider.class).getResource());
		singletons.add(serviceLocator.instance(AgentGroupResourceProvider.class).getResource());
		singletons.add(serviceLocator.instance(ContactFieldResourceProvider.class).getResource());
		singletons.add(serviceLocator.instance(AgentNotificationResourceProvider.class).getResource());
		singletons.add(serviceLocator.instance(ReportingCallVariableResourceProvider.class).getResource());
		singletons.add(serviceLocator.instance(EmailNotificationResourceProvider.class).getResource());
		singletons.add(serviceLocator.instance(CampaignProfileResourceProvider.class).getResource());
		singletons.add(serviceLocator.instance(CampaignProfileFieldViewResourceProvider.class).getResource());
		singletons.add(serviceLocator.instance(InboundCampaignResourceProvider.class).getResource());
		singletons.add(serviceLocator.instance(CampaignResourceProvider.class).getResource());
		singletons.add(serviceLocator.instance(OutboundCampaignResourceProvider.class).getResource());
		singletons.add(serviceLocator.instance(AutodialCampaignResourceProvider.class).getResource());
		singletons.add(serviceLocator.instance(CampaignSettingsResourceProvider.class).getResource());
		singletons.add(serviceLocator.instance(EmailSettingsResourceProvider.class).getResource());
		singletons.add(serviceLocator.instance(EmailTemplateResourceProvider.class).getResource());
		singletons.add(serviceLocator.instance(EmailAttachmentResourceProvider.class).getResource());
		singletons.add(serviceLocator.instance(ConnectorResourceProvider.class).getResource());
		singletons.add(serviceLocator.instance(CallListResourceProvider.class).getResource());
		singletons.add(serviceLocator.instance(CampaignActionsResourceProvider.class).getResource());
		singletons.add(serviceLocator.instance(OutboundCampaignActionsProvider.class).getResource());
		singletons.add(serviceLocator.instance(AutodialCampaignActionsProvider.class).getResource());
		singletons.add(serviceLocator.instance(ExportCallRecordingResourceProvider.class).getResource());
		singletons.add(serviceLocator.instance(ExportScheduledReportResourceProvider.class).getResource());
		singletons.add(serviceLocator.instance(ExportTranscriptsResourceProvider.class).getResource());
		singletons.add(serviceLocator.instance(LocalPasswordRestrictionsResourceProvider.class).getResource());
		singletons.add(serviceLocator.instance(GlobalPasswordRestrictionsResourceProvider.class).getResource());
		singletons.add(serviceLocator.instance(Five9AccessResourceProvider.class).getResource());
		singletons.add(serviceLocator.instance(DialingRulesResourceProvider.class).getResource());
		singletons.add(serviceLocator.instance(CertificateSettingsViewResourceProvider.class).getResource());
		singletons.add(serviceLocator.instance(CertificateSettingsResourceProvider.class).getResource());
		singletons.add(serviceLocator.instance(ClientAccessSettingsResourceProvider.class).getResource());
		singletons.add(serviceLocator.instance(AllowedSitesSettingsResourceProvider.class).getResource());
		singletons.add(serviceLocator.instance(SessionExpirationResourceProvider.class).getResource());
		singletons.add(serviceLocator.instance(SoundSettingsResourceProvider.class).getResource());
		singletons.add(serviceLocator.instance(ColdTransferSettingsResourceProvider.class).getResource());
		singletons.add(serviceLocator.instance(CountryCodesResourceProvider.class).getResource());
		singletons.add(serviceLocator.instance(ExtensionsRangeSettingsResourceProvider.class).getResource());
		singletons.add(serviceLocator.instance(TaskDistributionsResourceProvider.class).getResource());
		singletons.add(serviceLocator.instance(OtherSettingsResourceProvider.class).getResource());
		singletons.add(serviceLocator.instance(VelocifySettingsResourceProvider.class).getResource());
		singletons.add(serviceLocator.instance(WebCustomizationResourceProvider.class).getResource());
		singletons.add(serviceLocator.instance(UserResourceProvider.class).getResource());
		singletons.add(serviceLocator.instance(GreetingsResourceProvider.class).getResource());
		singletons.add(serviceLocator.instance(UserReportsResourceProvider.class).getResource());
		singletons.add(serviceLocator.instance(UserTicketsResourceProvider.class).getResource());
		singletons.add(serviceLocator.instance(SystemSettingsResourceProvider.class).getResource());
		singletons.add(serviceLocator.instance(StationGroupResourceProvider.class).getResource());
		singletons.add(serviceLocator.instance(StationResourceProvider.class).getResource());
		singletons.add(serviceLocator.instance(SSOProvidersResourceProvider.class).getResource());
		singletons.add(serviceLocator.instance(SSOCertificatesProvider.class).getResource());
		singletons.add(serviceLocator.instance(ScriptsResourceProvider.class).getResource());
		singletons.add(serviceLocator.instance(IconsResourceProvider.class).getResource());
		singletons.add(serviceLocator.instance(IvrXmlDefinitionResourceProvider.class).getResource());
		singletons.add(serviceLocator.instance(OwnershipResourceProvider.class).getResource());
		// From here to UserProfileFieldViews, six classes are registered as the objects the
		// locator returns, with no getResource step. Those instances themselves carry the JAX-RS
		// resource role.
		singletons.add(serviceLocator.instance(Skills.class));
		singletons.add(serviceLocator.instance(CallVariables.class));
		singletons.add(serviceLocator.instance(CallVariableGroups.class));
		singletons.add(serviceLocator.instance(CampaignScript.class));
		singletons.add(serviceLocator.instance(UserProfiles.class));
		singletons.add(serviceLocator.instance(UserProfileFieldViews.class));
		// Back to the provider pattern. The locale, translation, trusted IP range, grammar file,
		// alphanumeric and schedule endpoints are each reached through a provider's getResource.
		singletons.add(serviceLocator.instance(LocalesResourceProvider.class).getResource());
		singletons.add(serviceLocator.instance(DefaultLocaleResourceProvider.class).getResource());
		singletons.add(serviceLocator.instance(TranslationResourceProvider.class).getResource());
		singletons.add(serviceLocator.instance(TrustedIpRangesProvider.class).getResource());
		singletons.add(serviceLocator.instance(GrammarFileResourceProvider.class).getResource());
		singletons.add(serviceLocator.instance(AlphanumericResourceProvider.class).getResource());
		singletons.add(serviceLocator.instance(ScheduleProvider.class).getResource());

		// Returns the field rather than a fresh collection. This is why the addAll in initialize
		// has nothing left to contribute.
		return singletons;
	}

	/**
	 * No per-request resource classes are declared. The container builds nothing on its own, and
	 * every component is one of the shared objects in getSingletons.
	 */
	@Override
	public Set<Class<?>> getClasses() {
		// Guava's ImmutableSet.of with no arguments gives an empty set that cannot be changed. Any
		// attempt by a caller to add to it throws UnsupportedOperationException.
		return ImmutableSet.of();
	}

	/**
	 * Public and static, so it depends only on the locator passed in and not on this object's
	 * state. The same mapper set can be built without an instance of this class.
	 */
	public static Set<Object> createExceptionMappers(ServiceLocator serviceLocator) {
		// The Guava builder keeps the first-seen order and drops duplicates, and build returns an
		// immutable set. add throws NullPointerException if the locator returns null for any
		// mapper, which aborts initialize before the flag is set. Position in this chain does not
		// choose the mapper; JAX-RS picks the mapper whose handled exception type is closest to
		// the thrown exception's class.
		return ImmutableSet.builder().add(serviceLocator.instance(DefaultExceptionMapper.class))
				.add(serviceLocator.instance(ConstraintViolationExceptionMapper.class))
				.add(serviceLocator.instance(NotImplementedExceptionMapper.class))
				.add(serviceLocator.instance(WebApplicationExceptionMapper.class))
				.add(serviceLocator.instance(BadRequestExceptionMapper.class))
				.add(serviceLocator.instance(NotAcceptableExceptionMapper.class))
				.add(serviceLocator.instance(UnsupportedMediaTypeExceptionMapper.class))
				.add(serviceLocator.instance(RestAdminExceptionMapper.class))
				.add(serviceLocator.instance(UnrecognizedPropertyExceptionMapper.class))
				.add(serviceLocator.instance(NotFoundExceptionMapper.class))
				.add(serviceLocator.instance(MethodNotAllowedExceptionMapper.class))
				.add(serviceLocator.instance(ReaderExceptionMapper.class))
				.add(serviceLocator.instance(DomainValidationExceptionMapper.class))
				.add(serviceLocator.instance(ServiceLocatorExceptionExceptionMapper.class))
				.build();
	}

	/**
	 * Public and static like the mapper factory. It gathers the request and response filters, the
	 * message body readers and writers, the Jackson mapper provider and the security filters, all
	 * resolved from the locator so that each one receives its own dependencies from there.
	 */
	public static Set<Object> createInterceptors(ServiceLocator serviceLocator) {
		// Also built with an immutable Guava set, so a null from the locator throws
		// NullPointerException and stops initialize. RESTEasy's multipart reader and writer are
		// resolved through the locator like the classes from this codebase, so they too must be
		// available from it. The result is merged into singletons after the resources and mappers.
		return ImmutableSet.builder().add(serviceLocator.instance(RequestOptionsResponseFilter.class))
				.add(serviceLocator.instance(PartialResponseJacksonProvider.class))
				.add(serviceLocator.instance(MultipartFormDataReader.class))
				.add(serviceLocator.instance(MultipartFormDataWriter.class))
				.add(serviceLocator.instance(PatchJaxRsV1Interceptor.class))
				.add(serviceLocator.instance(GZipInterceptor.class))
				.add(serviceLocator.instance(CustomJacksonObjectMapper.class))
				.add(serviceLocator.instance(AuthInterceptor.class))
				.add(serviceLocator.instance(RoleFilter.class))
				.add(serviceLocator.instance(UserPermissionFilter.class))
				.add(serviceLocator.instance(SatPermissionFilter.class))
				.add(serviceLocator.instance(MeteredInterceptor.class))
				.build();
	}
}
