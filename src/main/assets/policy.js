// setCompany and textModify, which PrivacyActivity calls once a policy page has loaded
function setCompany(name) {
    var list = document.getElementsByClassName('company');
    for (var i = 0; i < list.length; i++) list[i].textContent = name;
}
function textModify(appName) {
    var list = document.getElementsByClassName('app');
    for (var i = 0; i < list.length; i++) list[i].textContent = appName;
}
